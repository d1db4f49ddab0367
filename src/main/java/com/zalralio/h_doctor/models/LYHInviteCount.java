/*
 * Data model pairing an invite code with its inviter and the number of invitations counted for it.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHInviteCount extends LYHCommunicationModel implements Serializable {
    public String inviteCode;//邀请码
    public Number inviteAmount;//邀请数量
    public Number userId;//邀请人编号
}
