package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

//状态：
//0 没有绑定 微信 和 其他的
//1 绑定微信没有绑定 其他的----- 现在这种情况理论上不存在
//2 绑定【1】，没有绑定微信
//3 绑定【1】，绑定微信。 - ----- 现在这种情况理论上不存在
public class LYHIfAuthorizedResponse extends LYHResponse implements Serializable {

    /**
     * 是否绑定
     * IfAuthorized
     *  0(未绑定),1（已绑定）
     */
    public Integer ifAuthorized;
    /**
     *   绑定信息
     *   arrays [ LYHSettingBindInfo ]
     */
    public List<LYHSettingBindInfo> settingBindInfo;


    //    { // 表示正常绑定的
//        "auth": "0",
//        "auth2": "1"
//    }
//
//    { // 表示 auth2返回403，QQ效验失败
//        "auth": "0",
//        "auth2": "403"
//    }
//
//    { // 表示auth返回403 ，微信效验失败
//        "auth": "403",
//        "auth2": "0"
//    }

    public String auth;
    /**
     * auth and auth2 are strings: "0" or "1" is normal, and "403" marks that check failing, so
     * compare them as strings, not numbers.
     */
    public String auth2;
}
