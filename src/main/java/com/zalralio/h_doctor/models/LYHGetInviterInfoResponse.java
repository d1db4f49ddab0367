/*
 * Response model whose single payload is a list of invite info entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取邀请信息返回
 */
public class LYHGetInviterInfoResponse extends LYHResponse implements Serializable {
    public List<LYHInviteInfo> inviteInfo;    //受邀精英信息
}
