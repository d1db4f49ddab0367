/*
 * Response whose single payload is a list of topic groups held as document groups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

//议题列表返回
public class LYHGetEventGroupResponse extends LYHResponse implements Serializable {
    public List<LYHDocumentGroup> groups;       //议题分组列表
}
