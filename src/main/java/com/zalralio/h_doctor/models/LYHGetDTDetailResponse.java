/*
 * Response wrapping the detail record of a single test.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDTDetailResponse extends LYHResponse implements Serializable {
    //详细信息
    public LYHDTItem detail;
}
