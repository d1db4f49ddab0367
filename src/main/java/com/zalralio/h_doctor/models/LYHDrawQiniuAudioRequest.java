/*
 * Audio request keyed by a single document id; the constructor fixes its server path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDrawQiniuAudioRequest extends LYHRequest implements Serializable
{
    public Number docId;
    public LYHDrawQiniuAudioRequest()
    {
        this.path = "/api/pub/qiniudrawaudio";

    }
}
