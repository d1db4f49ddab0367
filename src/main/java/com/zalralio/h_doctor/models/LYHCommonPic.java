/*
 * Describes a picture by name, URL and preview URL, with primitive width and height that default
 * to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommonPic extends LYHCommunicationModel implements Serializable {

    public String name;
    public String url;
    public String preUrl;
    public int width;
    public int height;
}
