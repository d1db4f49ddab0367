/*
 * Serializable holder of welfare details kept in private fields behind plain getters and setters:
 * a hasWelfare flag, type and status codes, a long amount and a description. The int and long
 * fields default to zero and the description to null. No setter checks its input, so any value,
 * negative included, is stored exactly as given.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class WelMsgExtraMainBean implements Serializable{

    private int hasWelfare;
    private int welfareType;
    private long amount;
    private String welfareDesc;
    private int welfareStatus;

    public long getAmount() {
        return amount;
    }

    public int getHasWelfare() {
        return hasWelfare;
    }

    public String getWelfareDesc() {
        return welfareDesc;
    }

    public int getWelfareStatus() {
        return welfareStatus;
    }

    public int getWelfareType() {
        return welfareType;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setHasWelfare(int hasWelfare) {
        this.hasWelfare = hasWelfare;
    }

    public void setWelfareDesc(String welfareDesc) {
        this.welfareDesc = welfareDesc;
    }

    public void setWelfareStatus(int welfareStatus) {
        this.welfareStatus = welfareStatus;
    }

    public void setWelfareType(int welfareType) {
        this.welfareType = welfareType;
    }
}
