package com.zalralio.h_doctor.db;

/**
 * One school of the bundled school list, looked up by name.
 */
public class School {

    private Long id;
    private String name;

    public School() {
    }

    public School(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
