/*
 * Serializable holder with a single content string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class MusicPlayStartEvent implements Serializable {
    public String content;
}
