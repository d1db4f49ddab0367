/*
 * Request body that removes the collections whose ids are listed. The uuid, user type and tab are
 * sent to the delete-collect path.
 */
package com.zalralio.h_doctor.ui.mycollections;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;
import java.util.List;

public class MyDelCollectionsRequest extends LYHRequest implements Serializable {
    public String uuid;
    public Number userType;
    public Number tabType;
    public List<Number> ids;

    public MyDelCollectionsRequest() {
        this.path = "/api/collect/delMyCollect";
    }
}
