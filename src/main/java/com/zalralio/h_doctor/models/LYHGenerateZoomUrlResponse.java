/*
 * Zoom-URL response that adds one zoomUrl string to the base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGenerateZoomUrlResponse extends LYHResponse implements Serializable {
    public String zoomUrl;

}
