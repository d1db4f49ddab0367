/*
 * Shared base for item beans, holding level, name and description as public fields.
 */
package com.zalralio.h_doctor.bean;

public class BaseItemBean {
    public int level;
    public String name;
    public String description;
}
