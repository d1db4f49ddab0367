/*
 * Adds no fields; a reply carries only LYHResponse content.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsultationFollowResponse extends LYHResponse implements Serializable
{

}
