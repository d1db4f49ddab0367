/*
 * Serializable holder of one int target index, desIndex, which defaults to 0.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class PPTJumpTabEvent implements Serializable {

    /**
    * 目标TabIndex
    */
    public int desIndex;
}
