/*
 * Models the reply carrying one LYHShareInfo in shareInfo.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetShareInfoResponse extends LYHResponse implements Serializable {
    public LYHShareInfo shareInfo;
}
