/*
 * Client config reply: a list of config items plus a code for how BM messages are shown.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetClientConfigResponse extends LYHResponse implements Serializable {
    public List<LYHClientConfigItem> items;
    public Number BMCollectType; // 此字段表示 BM 的消息展示类别： 0-显示原有的列表，及不需要分组展示；
								   // 1-表示需要分组展示；
}
