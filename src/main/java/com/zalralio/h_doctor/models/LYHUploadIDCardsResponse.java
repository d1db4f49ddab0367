/*
 * Response returning the user's userLevel number after the upload.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUploadIDCardsResponse extends LYHResponse implements Serializable 
{
    public Number userLevel;
}
