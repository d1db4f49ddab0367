/*
 * Request for a video signature in which id and sourceType together pick the video, with the
 * endpoint path set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取腾讯视频签文的请求参数
 */
public class LYHGetTxVideoSignRequest extends LYHRequest implements Serializable{
    /**
     *id 对于公开视频来说,是文章id
     * 对于会议视频来说,是会议id
     */
    public Number id;

    /**
     * 1代表公开视频
     * 2代表会议视频
     */
    public Number sourceType;

    public LYHGetTxVideoSignRequest() {
        this.path = "/api/dhVideo/getSig";
    }
}
