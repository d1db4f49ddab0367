package com.zalralio.h_doctor.bean.bp;

import java.io.Serializable;

/**
 * 描述       埋点基础模型  key对应封装的key
 */
public class BuriedPoint<T> implements Serializable {

    public String key;//埋点类型
    public String type;//pv=展示;click=点击
    public String method;//pv=页面名称（pv）
    /**
     * Generic so one envelope can carry any page or button payload bean.
     */
    public T data;//页面参数

}
