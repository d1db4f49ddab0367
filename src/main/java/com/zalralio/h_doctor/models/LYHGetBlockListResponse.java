/*
 * Block list response returning a list of block info objects.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetBlockListResponse extends LYHResponse implements Serializable {
    public List<LYHBlockInfo> blocks;
}
