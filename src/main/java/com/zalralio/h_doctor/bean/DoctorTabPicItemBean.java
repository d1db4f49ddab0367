/*
 * Serializable holder of a title string and an int picResId, which reads zero when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class DoctorTabPicItemBean implements Serializable{
    public String title;
    public int picResId;

}
