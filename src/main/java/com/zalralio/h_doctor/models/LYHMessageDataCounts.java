/*
 * One per-type entry in the status-rebuilder response, pairing a message action type with a count.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMessageDataCounts extends LYHCommunicationModel implements Serializable {
    public Number actionType;//---该系统消息的类型
    public Number messageCount;//---该系统类型的消息，在该时间之后的消息条数
}
