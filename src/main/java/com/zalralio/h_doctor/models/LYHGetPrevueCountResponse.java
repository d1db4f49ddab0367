package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPrevueCountResponse extends LYHResponse implements Serializable {

    /**
     * Integer, so count is null rather than 0 when unset.
     */
    public Integer count;

}
