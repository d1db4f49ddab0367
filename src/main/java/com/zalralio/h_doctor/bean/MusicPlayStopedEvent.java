/*
 * Same one-field shape as the other music classes: a content string that is null until set.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class MusicPlayStopedEvent implements Serializable {

    public String content;
}
