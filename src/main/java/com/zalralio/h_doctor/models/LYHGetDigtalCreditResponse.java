/*
 * Response with a string receiveStatus and an int code field of its own.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDigtalCreditResponse extends LYHResponse implements Serializable {

    public String receiveStatus;
    public int code;

}
