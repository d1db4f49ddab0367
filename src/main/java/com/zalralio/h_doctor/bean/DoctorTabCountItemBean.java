/*
 * Serializable holder of a title string and a Number count, which may be any boxed numeric type or
 * null.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class DoctorTabCountItemBean implements Serializable{
    public String title;
    public Number num;
}
