/*
 * Request for the personal center tab counts; the constructor sets the path, and queryTime works
 * with the app's cache.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取个人中心tab状态信息
 */

public class LYHGetDoctorTabStateInfoRequest extends LYHRequest implements Serializable {
    public LYHGetDoctorTabStateInfoRequest() {
        this.path = "/api/work/doctor/handleByMe";
    }
    public Number queryTime ; //配合app内缓存使用，当此次请求时间与时间差大于服务端缓存刷新时间，将重新从缓存读取数据 时间格式(yyyy-MM-dd HH:mm:ss)

}
