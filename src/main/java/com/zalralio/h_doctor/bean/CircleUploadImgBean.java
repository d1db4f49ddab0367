/*
 * Image URL with its int width and height; nothing checks they are positive.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class CircleUploadImgBean implements Serializable {

    public String url;
    public int width;
    public int height;

}
