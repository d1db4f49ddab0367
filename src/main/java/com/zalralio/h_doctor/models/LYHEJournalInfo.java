/*
 * One e-journal mailing: title, link, picture and content, the email targets, the send status and
 * time, and the delivery counters.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEJournalInfo extends LYHCommunicationModel implements Serializable {
    public Number id;
    public Number type;
    public String title;
    public String link;
    public String picUrl;
    public String content;
    public String emails;
    public Number status; //1 “已发送”  2“定时发送”
    /**
     * A primitive long, so it reads as 0 when unset; this class does not fix its unit.
     */
    public long sendTime;
    public Number viewAmount;
    public Number unsubscribeAmount;
    public Number sendAmount;
    public Number amount;
    public List<LYHEmailReceiverItem> emailReceiver;
    public String jsonContent;
}
