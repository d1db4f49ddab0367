/*
 * Request to buy a gift, carrying ids for the entry, gift and group, a GUID, and the delivery
 * info.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBuyGiftRequest extends LYHRequest implements Serializable {
    public String GUID;
    public Number ID, giftID, groupID;
    public LYHExpressInfo expressInfo;

    public LYHBuyGiftRequest() {
        path = "/api/score/buygift";
    }
}
