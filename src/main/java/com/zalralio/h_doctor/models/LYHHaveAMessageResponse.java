/*
 * Response that adds no fields of its own to the base response type.
 */
package com.zalralio.h_doctor.models;

public class LYHHaveAMessageResponse extends LYHResponse {
}
