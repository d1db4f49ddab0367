/*
 * Records a share of socialext item socialextId; unlike the /api paths, this path starts with
 * /community.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetSocialShareRequest extends LYHRequest implements Serializable {
    public Integer socialextId;

    public LYHSetSocialShareRequest() {
        path = "/community/socialext/setsocialshare";
    }
}
