/*
 * Response with nothing beyond the inherited LYHResponse fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUpQuestionResponse extends LYHResponse implements Serializable
{
 
}
