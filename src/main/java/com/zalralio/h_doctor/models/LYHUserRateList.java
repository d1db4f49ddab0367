/*
 * Rating summary for a user: the rated user, the rating entries, one count per star level, a
 * total, and averages and percentages.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserRateList extends LYHCommunicationModel implements Serializable {
    public LYHUserInfo user;
    public List<LYHUserRateItem> items;
    public Number fiveCount;
    public Number fourCount;
    public Number oneCount;
    public Number twoCount;
    public Number threeCount;
    public Number totalCount;
    /**
     * These four doubles are primitives, so an unassigned value reads 0.0 and never null, while
     * the counts above are boxed and may be null.
     */
    public double averageStart;
    public double goodPercentage;
    public double goodPercentageFromPatient;
    public double goodPercentageFromDoctor;
}
