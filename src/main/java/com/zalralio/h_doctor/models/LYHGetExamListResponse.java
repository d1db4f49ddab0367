/*
 * Response that lists LYHExamInfoItem entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetExamListResponse extends LYHResponse implements Serializable {

    public List<LYHExamInfoItem> items;
}
