/*
 * Reply holding one columnist's details as an LYHColumnistItem.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetColumnistDetailResponse extends LYHResponse implements Serializable {
    public LYHColumnistItem columnistDetail;
}
