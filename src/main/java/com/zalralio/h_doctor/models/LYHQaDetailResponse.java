/*
 * Response that carries one LYHQaItem in detail.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaDetailResponse extends LYHResponse implements Serializable {
    public LYHQaItem detail;
}
