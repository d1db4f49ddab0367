/*
 * Response with Number totalAmount and isWithdrawEnable plus withdrawNote text, all null until
 * set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMyPayLeftAmountResponse extends LYHResponse implements Serializable {

    public Number totalAmount;
    public Number isWithdrawEnable;
    public String withdrawNote;
}
