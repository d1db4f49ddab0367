/*
 * Share type, share id, title, URL and picture string in one Serializable object.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class CircleShareBean implements Serializable {

    public int shareType;
    public int shareId;
    public String shareTitle;
    public String shareUrl;
    public String sharePic;

}
