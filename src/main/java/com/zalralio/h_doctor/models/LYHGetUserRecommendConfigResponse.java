package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Primitive ints, so an unset isOpen is 0, which means the button is hidden.
 */
public class LYHGetUserRecommendConfigResponse extends LYHResponse implements Serializable {
    /**
     *       isOpen 是否展示推荐按钮 1: 展示 0: 不展示   userId 用户id
     */
    public int isOpen;
    public int userId;
}
