/*
 * Serializable pair of ints, docId and pos, both zero until the caller sets them.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class DocRecommendItemBean implements Serializable {
    public int docId;
    public int pos;
}
