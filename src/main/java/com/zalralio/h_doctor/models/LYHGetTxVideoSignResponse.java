/*
 * Response nesting the signature data in SigVODTO, which holds the user ID, the private map key
 * and the sign string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取腾讯视频签文的响应参数
 */
public class LYHGetTxVideoSignResponse extends LYHResponse implements Serializable{

    public SigVODTO sigVO;

    public static class SigVODTO implements Serializable{

        public String userId;
        public String privateMapKey;
        public String sign;
    }
}
