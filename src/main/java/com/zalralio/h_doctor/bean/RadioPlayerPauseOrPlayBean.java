/*
 * Serializable holder of a status string and a float progress, exposed through plain getters and
 * setters.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class RadioPlayerPauseOrPlayBean implements Serializable{

    /**
     * The status codes are strings, so compare them with equals; status is null until set.
     */
    private String status;//1:暂停  2：恢复
    private float progress;

    public float getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
