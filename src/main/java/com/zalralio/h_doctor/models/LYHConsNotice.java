/*
 * Notice carrying a type, an amount, a primitive triggerTime that defaults to 0, and
 * triggerContent text.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsNotice extends LYHCommunicationModel implements Serializable{
    public Number consType;           //会诊类型
    public Number amount;            //可预约数量
    public long triggerTime;
    public String triggerContent;
}
