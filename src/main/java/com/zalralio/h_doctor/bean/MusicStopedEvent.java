/*
 * Serializable holder with one content string, which reads null when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class MusicStopedEvent implements Serializable {

    public String content;
}
