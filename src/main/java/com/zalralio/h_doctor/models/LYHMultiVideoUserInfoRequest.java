/*
 * Asks the getRandom consultation endpoint, under /lyhcc rather than /api, for a user, keyed by
 * service ID, service type, a user type string and a user ID.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMultiVideoUserInfoRequest extends LYHRequest  implements Serializable {
    // 服务ID
    public  int serviceId;
    //服务类型
    public  int serviceType;
    // 值为String
    public  String userType;
    //userId
    public long userId;

    public LYHMultiVideoUserInfoRequest() {
        this.path = "/lyhcc/dhDocConsultationApi/getRandom";
    }
}
