package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted after a login or registration; the diagnosis screens also use it as a content/extra pair.
 */
public class LoginEvent implements Serializable {
    public int action;
    public String content;
    public String extra;
}
