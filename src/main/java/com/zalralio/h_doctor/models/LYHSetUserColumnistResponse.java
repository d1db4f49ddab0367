/*
 * Empty response type for the set-user-columnist call; it adds no fields to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserColumnistResponse extends LYHResponse implements Serializable{
}
