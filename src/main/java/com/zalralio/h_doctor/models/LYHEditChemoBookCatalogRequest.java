/*
 * Request editing a batch of catalog entries under one parent node, with the catalog type choosing
 * which catalog is changed; the path is fixed in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEditChemoBookCatalogRequest extends LYHRequest implements Serializable
{
    public Number catalogType;//(0、疾病术语  1、化疗药目录 5目录编辑（适应症，机制等）)
    public Number parentId;//(父节点，根节点是－１)
    public List<LYHChemoBookCatalogInfo> catalogs;
    public LYHEditChemoBookCatalogRequest()
    {
        this.path = "/api/chemobook/editcatalog";
    }
  }
