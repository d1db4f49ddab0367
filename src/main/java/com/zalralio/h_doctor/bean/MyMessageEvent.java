package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Clears a message badge: action 0 for comments, 1 for likes.
 */
public class MyMessageEvent implements Serializable {
    public int action;
}
