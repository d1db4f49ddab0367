/*
 * Serializable value that holds an int num and a String message, filled through four constructors
 * or through setters; getMsg and getmMsg both read the same field.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class FirstEvent implements Serializable {

    public FirstEvent() {
        super();
    }

    public FirstEvent(int num) {
        this.num = num;
    }

    public FirstEvent(String mMsg) {
        this.mMsg = mMsg;
    }

    public FirstEvent(int num, String mMsg) {
        this.num = num;
        this.mMsg = mMsg;
    }

    /**
     * These fields are declared after the constructors but still start at 0 and null, so a
     * constructor that skips one leaves that default.
     */
    private int num;
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public int getNum() {
        return num;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
