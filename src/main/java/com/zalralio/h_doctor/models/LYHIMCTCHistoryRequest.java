/*
 * Request for conversation history between fromAccount and toAccount, paged by the nested Filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 消息中心目标消息对话消息获取
 * 获取消息按照时间降序排序
 */
public class LYHIMCTCHistoryRequest extends LYHRequest implements Serializable {
    public static class Filter implements Serializable{

        public Number pageSize;
        public Number pageIdx;


        /**
         * The arguments come index first and size second, the reverse of the field order, so
         * Filter(1, 20) asks for page index 1 with 20 messages per page.
         */
        public Filter(Number pageIdx, Number pageSize) {

            this.pageIdx = pageIdx;
            this.pageSize = pageSize;
        }
    }

    public LYHIMCTCHistoryRequest() {
        this.path = "/api/mymessage/getIMCTCHistory";
    }


    public LYHIMCTCHistoryRequest.Filter filter;

    public String toAccount;
    public String fromAccount;

    public Number ltMsgTime;

    // 源
    public String mFrom;


}
