/*
 * Serializable holder of a title string and an isSelect flag that starts false.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class IhRejectBean implements Serializable {
    public String title;
    public boolean isSelect;
}
