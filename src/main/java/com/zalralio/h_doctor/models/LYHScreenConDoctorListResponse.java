/*
 * Response listing LYHConDoctorItem entries together with a separate totalCount number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHScreenConDoctorListResponse extends LYHResponse implements Serializable 
{
    public List<LYHConDoctorItem> items;
    public Number totalCount;
}
