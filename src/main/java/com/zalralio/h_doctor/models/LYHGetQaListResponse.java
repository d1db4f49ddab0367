/*
 * Response carrying two lists, Q&A items and question infos, each null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetQaListResponse extends LYHResponse implements Serializable {

    public List<LYHQaItem> items;
    public List<LYHQuestionInfo> questions;

}
