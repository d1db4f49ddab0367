/*
 * Request object whose constructor sets its path to /api/user/record35register; it carries a stage
 * and a type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHRecord35RegisterRequest extends LYHRequest implements Serializable {
    public Integer stage;
    public Integer type;

    public LYHRecord35RegisterRequest() {
        path = "/api/user/record35register";
    }
}
