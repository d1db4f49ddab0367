/*
 * Response for the sign-hongbao call, carrying its outcome in a nested result object.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignHongbaoResponse extends LYHResponse implements Serializable{
    public LYHSignHongbaoResult result;
}
