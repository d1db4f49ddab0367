package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Login state change (action 2 is a logout); disease-transfer choice lists also use it as a row: content, extra and action 1 for a selected row.
 */
public class LoginEvent implements Serializable {
    public int action;
    public String content;
    public String extra;
}
