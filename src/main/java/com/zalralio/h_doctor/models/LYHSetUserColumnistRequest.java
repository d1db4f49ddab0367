/*
 * Request model that targets the set-user-columnist path and carries the chosen columnist items in
 * Columnists.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetUserColumnistRequest extends LYHRequest implements Serializable{
    public List<LYHColumnistItem> Columnists;

    /**
     * There is no explicit super() call here, but Java still runs LYHRequest's no-argument
     * constructor before path is assigned.
     */
    public LYHSetUserColumnistRequest() {
        this.path = "/api/pub/setusercolumnist";
    }
}
