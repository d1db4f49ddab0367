/*
 * Chemo book catalog list request with catalogId and parentId; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetChemoBookCatalogListRequest extends LYHRequest implements Serializable {
    public Number catalogId;
    public Number parentId;

    public LYHGetChemoBookCatalogListRequest() {
        path = "/api/chemobook/getcataloglist";
    }
}
