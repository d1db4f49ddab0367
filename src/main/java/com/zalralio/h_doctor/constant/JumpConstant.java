package com.zalralio.h_doctor.Constant;

/** 跳转参数常量 (传参, 判断等)
 */
public class JumpConstant {

    //消息列表详情
    public static String TO_MSG_DETAIL = "item_detail_type";

    //标识是否有未读消息
    public static String TO_MSG_DETAIL_HAS_NOREAD_MSG = "has_noread_msg";

    //跳转会诊详情
    public static String TO_CONSULT_DETAIL = "to_consult_detail";

}
