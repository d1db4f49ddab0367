/*
 * Response that adds no fields of its own to the base response type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConTeamResponse extends LYHResponse implements Serializable {
}
