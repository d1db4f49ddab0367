package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/** 用户信息发生变化的事件 */
public class UserInfoChangeEvent implements Serializable {

}
