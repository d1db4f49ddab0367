/*
 * Serializable item of an int picId, a name and a url, built through one of three constructors;
 * any field a constructor skips keeps 0 or null.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class KeyFragTopRcyItemData implements Serializable{
    public int picId;
    public String name;
    public String url;
    public KeyFragTopRcyItemData(int picId, String name) {
        this.picId = picId;
        this.name = name;
    }
    public KeyFragTopRcyItemData(int picId, String name, String url) {
        this.picId = picId;
        this.name = name;
        this.url = url;
    }

    /**
     * No picId is passed here, so it stays 0.
     */
    public KeyFragTopRcyItemData(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
