/*
 * Shared string keys for values passed between screens, kept together so sender and receiver
 * match.
 */
package com.zalralio.h_doctor.constant;

public class IntentExtraKeys {
    public static String itemDetailTypeKey = "item_detail_type";
    public static String hasNoReadMsgKey = "has_noread_msg"; // 是否有未读消息
    public static String toConsultDetailKey= "to_consult_detail"; // 是否跳转会诊详情
}
