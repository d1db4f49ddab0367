/*
 * Serializable holder of an int num and a String message, with three constructors and plain
 * accessors; getMsg and getmMsg both return the same field.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class SchoolEvent implements Serializable {

    /**
     * There is no no-argument constructor, so callers must supply num, a message or both.
     */
    public SchoolEvent(int num) {
        this.num = num;
    }

    public SchoolEvent(String mMsg) {
        this.mMsg = mMsg;
    }

    public SchoolEvent(int num, String mMsg) {
        this.num = num;
        this.mMsg = mMsg;
    }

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
