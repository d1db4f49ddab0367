package com.zalralio.h_doctor.db;

/**
 * A chosen hospital, school or company name; SearchActivity posts it on EventBus when the user
 * picks one.
 */
public class Hospital {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
