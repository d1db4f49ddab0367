/*
 * Response that adds a single upload key string to the inherited LYHResponse fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQiNiuUpLoadResponse extends LYHResponse implements Serializable {
    public String qiniuKey;
}
