/*
 * Parameterless request that sets the doc product-list path, a different path from the one
 * LYHGetEnterpProdListRequest uses.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpProductListRequest extends LYHRequest implements Serializable {

    public LYHGetEnterpProductListRequest() {
        this.path = "/api/work/enterprise/docProductList";
    }
}
