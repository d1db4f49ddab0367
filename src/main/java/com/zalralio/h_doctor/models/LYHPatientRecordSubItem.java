/*
 * One named record entry with a type code, string content and a picture list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHPatientRecordSubItem extends LYHCommunicationModel implements Serializable {
    public String name;
    public Integer type;
    // 1:文字
    // 2:图片
    public String content;
    public List<LYHCommonPic> pics;
}
