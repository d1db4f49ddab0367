package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted when the message lists change; action tells what to refresh.
 */
public class MyMessageEvent implements Serializable {
    public int action;
}
