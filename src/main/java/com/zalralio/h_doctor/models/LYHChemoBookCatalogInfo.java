/*
 * Describes one node in a catalog tree: each node names its parent by id and title and nests its
 * child nodes in childrenCatalogs.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHChemoBookCatalogInfo extends LYHCommunicationModel implements Serializable
{
    public String title;
    public Number id;
    public Number type;
    public Number parentId;
    public String parentTitle;
    public Number idx;
    public String introduction;
    public List<LYHChemoBookCatalogInfo> childrenCatalogs;

}
