/*
 * Serializable holder of a url and an int flag, needNotShowShareBtn, which defaults to 0.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class JumpWebControlShareBean implements Serializable {

    public String url;
    public int needNotShowShareBtn;
}
