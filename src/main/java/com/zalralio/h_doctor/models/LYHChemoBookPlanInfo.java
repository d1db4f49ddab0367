/*
 * Holds one plan with its descriptive text and medication entries, linked back to its catalog node
 * through catalogId, parentCatalogId and genealogyCatalog.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHChemoBookPlanInfo extends LYHCommunicationModel implements Serializable
{
    public String title;
    public Number id;
    public Number idx;
    public Number catalogId;
    public String parentCatalogTitle;
    public Number parentCatalogId;
    public List<Integer> grades;
    public String suitablePatients;
    public String planEvaluation;
    public String planSource;
    public String efficacyData;
    public String references;
    public String evidenceLevel;
    public Integer isCollected;
    public List<LYHChemoBookMedicalInfo> medicals;
    public String introduction;
    public String abstracts;
    public LYHChemoBookCatalogInfo genealogyCatalog;

    /**
     * Primitive and preset to false, so unlike the boxed fields it is never null, and Java
     * serialization writes it with the rest because it is not transient.
     */
    public boolean checked=false;
}
