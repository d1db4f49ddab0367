package com.zalralio.h_doctor.db;

/**
 * The hospital (or company) picked on the search screen, posted on EventBus to the screen that
 * asked for it.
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
