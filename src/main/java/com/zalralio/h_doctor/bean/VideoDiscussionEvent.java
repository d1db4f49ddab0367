/*
 * Event with action and content plus two integer fields, distinction and feedItem.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 视频讨论
public class VideoDiscussionEvent implements Serializable {
    public int action;
    public String content;
    public int distinction;
    public int feedItem;
}
