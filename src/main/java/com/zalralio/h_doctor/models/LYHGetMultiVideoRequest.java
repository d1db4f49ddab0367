/*
 * Request for one video's detail by id; id is a primitive int, so it is 0 until set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 进入音视频查询视频详情
 */
public class LYHGetMultiVideoRequest extends LYHRequest implements Serializable{

    public int id;//视频的id

    public LYHGetMultiVideoRequest(){
        this.path = "/api/dhVideo/getApiVideoById";
    }
}
