/*
 * Sign-generation response returning extension, fileCode, partnerCode and sign as strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGenerate91360SignResponse extends LYHResponse implements Serializable {
    public String extension;
    public String fileCode;
    public String partnerCode;
    public String sign;
}
