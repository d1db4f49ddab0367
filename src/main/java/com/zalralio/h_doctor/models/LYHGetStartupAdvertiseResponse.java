/*
 * Response carrying a single startup item, two advertisement lists and one floating item, all of
 * them LYHAdvertisement.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取启动画面(包括广告)响应参数
 */
public class LYHGetStartupAdvertiseResponse extends LYHResponse implements Serializable{

    public LYHAdvertisement startup;
    public List<LYHAdvertisement> ads; //用于主Tab页下方的广告条
    public List<LYHAdvertisement> mainpage; //主页广告图
    public LYHAdvertisement floating;//首页浮标
}
