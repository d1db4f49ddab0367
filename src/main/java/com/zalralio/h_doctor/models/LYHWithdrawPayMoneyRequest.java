/*
 * Withdrawal request carrying only a numeric amount; the constructor sets the inherited path to
 * the withdraw route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHWithdrawPayMoneyRequest extends LYHRequest implements Serializable {
    public Number amount;

    public LYHWithdrawPayMoneyRequest() {
        this.path = "/api/pay/withdrawpaymoney";
    }
}
