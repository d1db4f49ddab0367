/*
 * Response model whose single payload is the list of image items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiagramResponse extends LYHResponse implements Serializable {
    public List<LYHDiagramItem> items; //影像列表
}
