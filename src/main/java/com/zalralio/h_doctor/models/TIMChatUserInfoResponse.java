/*
 * Response holding an account string and a signature string, both nullable.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class TIMChatUserInfoResponse extends LYHResponse implements Serializable {
    public String imAccount;
    public String userSig;
}
