/*
 * Parameterless request whose constructor only sets the inherited path to the socialext user-info
 * route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserInfoForSocialextRequest extends LYHRequest implements Serializable {
    public LYHUserInfoForSocialextRequest(){
        this.path = "/community/socialext/userinfoforsocialext";
    }
}
