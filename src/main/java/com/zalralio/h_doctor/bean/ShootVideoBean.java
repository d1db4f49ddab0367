/*
 * Serializable holder of photo and video URL strings plus matching Uri fields.
 */
package com.zalralio.h_doctor.bean;

import android.net.Uri;

import java.io.Serializable;

public class ShootVideoBean implements Serializable {
    public String photoUrl, videoUrl;
    public Uri photoUri, videoUri;
}
