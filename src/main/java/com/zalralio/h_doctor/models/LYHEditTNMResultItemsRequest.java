/*
 * TNM result-item edit request carrying a list of result items; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEditTNMResultItemsRequest extends LYHRequest implements Serializable {
    public List<LYHTNMResultItem> resultItems;

    public LYHEditTNMResultItemsRequest() {
        path = "/api/tnm/editresultitem";
    }
}
