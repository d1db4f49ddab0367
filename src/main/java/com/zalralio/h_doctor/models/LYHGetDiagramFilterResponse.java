/*
 * Response model whose only payload is the list of image filter items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiagramFilterResponse extends LYHResponse implements Serializable {
    public List<LYHDiagramFilterItem> items; //影像筛选列表
}
