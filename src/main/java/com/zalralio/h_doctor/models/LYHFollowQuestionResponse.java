/*
 * Reply to a follow question request; it adds no fields to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFollowQuestionResponse extends LYHResponse implements Serializable {
}
