package com.zalralio.h_doctor.db;

/**
 * Posted on EventBus when the user's unit name changes.
 */
public class NameChangedEvent {

    private final String name;

    public NameChangedEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
