/*
 * Serializable holder of one int, whichFragment, which reads 0 when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class NaviFragJumpEvent implements Serializable {
    public int whichFragment;
}
