/*
 * Adds a page-size field to the base request type and marks it Serializable.
 */
package com.zalralio.h_doctor.ui.meeting;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class HeatRankRequest extends LYHRequest implements Serializable {

    public Number pageSize;

}
