/*
 * Plain serialisable bean: each private field has a matching getter and setter, except
 * miniProgramType, which is public and has neither. Nothing is checked or converted here.
 */
package com.zalralio.h_doctor.share;

/**
 * 分享内容：页面或 H5 (JSON) 给出的标题、文字、链接、图片和小程序参数，ShareDialog 把它转成 ShareParams
 */
public class ShareModel implements java.io.Serializable {
    private String title;
    private String text;
    private String url;//分享链接
    private String imageUrl;//图片网络地址
    private String image;//H5 给的图片，含 http 时当作 imageUrl
    private String path;//小程序路径
    private String userName;//小程序原始id
    private String miniProgramImageUrl;//小程序封面
    /**
     * Boxed, so it stays null when the JSON leaves it out.
     */
    public Integer miniProgramType;//小程序版本：1 开发版 2 体验版 其他 正式版
    private String bp;//标签化参数
    private String shareCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stored as given; no URL check is done here.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns image exactly as set; the http test that makes it count as imageUrl is not done
     * here.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * path and userName describe the mini program target and are passed through unchanged.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMiniProgramImageUrl() {
        return miniProgramImageUrl;
    }

    public void setMiniProgramImageUrl(String miniProgramImageUrl) {
        this.miniProgramImageUrl = miniProgramImageUrl;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
