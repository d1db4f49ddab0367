package com.zalralio.h_doctor.db;

/**
 * One row of the bundled data table: a JSON text (data) filed under a numeric type, e.g. 15 and
 * 16 for the TNM tables, 17 and 19 for the chemotherapy index, 18 for the medicine introduction.
 */
public class GenericData {

    private Long id;
    private Integer type;
    private String data;

    public GenericData() {
    }

    public GenericData(Long id, Integer type, String data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
