/*
 * Response holding one numeric flag, ifNeedRegister, that tells whether the user must register.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 判断用户是否需要注册
 *
 */
public class LYHGetIfNeedRegisterResponse extends LYHResponse implements Serializable {
    public Number ifNeedRegister;       //0 不需要注册		1需要注册
}
