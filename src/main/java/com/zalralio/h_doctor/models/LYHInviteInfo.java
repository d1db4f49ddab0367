/*
 * One invitation record; the invitee id is held as a string, while the inviter id is numeric and
 * the time is a long.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHInviteInfo extends LYHCommunicationModel implements Serializable {
    public Number inviterUserId;//邀请人编号
    public String inviteeUserId;//受邀人编号
    public String inviteCode;//邀请码
    public long inviteTime;//邀请时间
}
