/*
 * Response with two lists, channels and pptLists, of the same LYHPPTList type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPPTListResponse extends LYHResponse implements Serializable {

    public List<LYHPPTList> channels;
    public List<LYHPPTList> pptLists;
}
