/*
 * A named group of filter items, with its id and integer lists of document type, medical and
 * product ids.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHFilterGroup extends LYHCommunicationModel implements Serializable {
    public List<Integer> docType;
    public List<Integer> medicalId;
    public List<Integer> productId;
    public Number filterGroupId;
    public List<LYHFilterItem> items;
    public String name;
}
