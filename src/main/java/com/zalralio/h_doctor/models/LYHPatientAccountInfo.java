/*
 * Patient account details: two head portrait URL parts, nickname, contact name, relation, phone
 * and ID.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientAccountInfo extends LYHCommunicationModel implements Serializable {
    public String headPortraitUrlPre;
    public String headPortraitUrl;
    public String nickname;
    public String contactName;
    public String relation;//与用户关系
    public String contactTel;
    public Number id;
}
