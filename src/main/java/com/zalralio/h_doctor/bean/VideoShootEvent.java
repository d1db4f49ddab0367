/*
 * Event carrying two strings, videoPath and preImg, both null until set.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 视频拍摄事件
public class VideoShootEvent implements Serializable {

    public String videoPath;
    public String preImg;
}
