/*
 * One identity-document image, with its name, url, preUrl and a picType code.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHIdCardItem extends LYHCommunicationModel implements Serializable{
    public String name;
    public String url;
    public Integer picType;
    public String preUrl;
}
