/*
 * Serializable holder of a target index, desIndex, which reads 0 when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class OpenClassJumpTabEvent implements Serializable{
    /**
     * 目标TabIndex
     */
    public int desIndex;
}
