/*
 * Event carrying one success flag, false unless set before posting.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

// 医生认证事件通知
public class VerifyReloadOrFinishEvent implements Serializable {
    public boolean isSuc;
}
