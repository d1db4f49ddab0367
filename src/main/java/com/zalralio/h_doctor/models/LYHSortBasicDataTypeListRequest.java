/*
 * Request sending an ordered list of LYHBasicDataTypeItem entries; the constructor sets only the
 * path and relies on the implicit super() call.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSortBasicDataTypeListRequest extends LYHRequest implements Serializable 
{
    public List<LYHBasicDataTypeItem> items;
    public LYHSortBasicDataTypeListRequest()
    {
        this.path = "/api/pub/sortbasicdatatypelist";
    }
}
