/*
 * Response whose single payload is one document group of doctors.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

  public class LYHGetDocListResponse extends LYHResponse implements Serializable {
    public LYHDocumentGroup docGroup;    //医生分组
}
