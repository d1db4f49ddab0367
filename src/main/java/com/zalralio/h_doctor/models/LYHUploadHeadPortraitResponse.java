/*
 * Response that adds no fields to the inherited LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUploadHeadPortraitResponse extends LYHResponse implements Serializable 
{

}
