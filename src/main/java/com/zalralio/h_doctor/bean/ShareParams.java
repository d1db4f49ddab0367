/*
 * Mutable holder of the values for one share action: title, text, link, image as URL or Bitmap, a
 * share code, a tag parameter and mini-program fields. Callers fill it through setters and read it
 * back through getters; no method checks the values or ties fields to one another. userName and
 * miniProgramImageUrl start with preset values and path starts null, so a caller that never sets
 * them gets those defaults.
 */
package com.zalralio.h_doctor.bean;

import android.graphics.Bitmap;

public class ShareParams {
    private String title;
    private String text;
    private String url;//分享链接
    private String shareCode;
    private String imageUrl;//图片网络地址
    /**
     * Holds a live Bitmap reference, so keeping this object also keeps that image's memory
     * reachable.
     */
    private Bitmap imageData;//图片bitmap
    private String userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";       //原始id
    private String path = null;//小程序路径 ，可以不填写
    private String bp;//标签化参数
    private  String miniProgramImageUrl = "https://bosdev.doctorapp.example/share_miniprogram_default_card.png";//小程序封面


    public String getBp() {
        return bp;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMiniProgramImageUrl() {
        return miniProgramImageUrl;
    }

    public String getPath() {
        return path;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMiniProgramImageUrl(String miniProgramImageUrl) {
        this.miniProgramImageUrl = miniProgramImageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints only title, text, url, imageUrl and imageData; shareCode, bp, userName, path and
        // the mini-program cover are left out, and the Bitmap appears through its own toString.
        return "ShareParams{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageData=" + imageData +
                '}';
    }
}
