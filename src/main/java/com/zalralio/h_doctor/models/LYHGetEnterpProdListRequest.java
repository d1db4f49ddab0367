/*
 * Parameterless request; the constructor only sets the enterprise product-list path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpProdListRequest extends LYHRequest implements Serializable {

    public LYHGetEnterpProdListRequest() {
        this.path = "/api/work/enterprise/productList";
    }
}
