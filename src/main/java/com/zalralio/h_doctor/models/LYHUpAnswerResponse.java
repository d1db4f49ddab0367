/*
 * Response for the upanswer call; it declares no fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUpAnswerResponse extends LYHResponse implements Serializable {

}
