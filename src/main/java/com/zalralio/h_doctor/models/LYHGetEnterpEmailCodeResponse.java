/*
 * Response carrying a primitive int result code, so it holds 0 until a value is assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpEmailCodeResponse extends LYHResponse implements Serializable {
    public int resultCode;         //用枚举LYHEnterpriseUserEnum.RegisterCodeResultEnum
}
