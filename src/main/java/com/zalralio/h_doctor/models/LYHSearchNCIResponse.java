/*
 * Response returning search results as a list of LYHDocumentGroup entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSearchNCIResponse extends LYHResponse implements Serializable 
{
    public List<LYHDocumentGroup> docGroups;
}
