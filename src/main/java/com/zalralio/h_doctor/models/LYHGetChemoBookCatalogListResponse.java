/*
 * Chemo book catalog list response returning a list of catalog info objects.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetChemoBookCatalogListResponse extends LYHResponse implements Serializable {
    public List<LYHChemoBookCatalogInfo> catalogs;
}
