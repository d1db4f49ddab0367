/*
 * Request that posts textContent to the taboo-check endpoint. type defaults to "lyhchat" unless
 * reassigned, while textContent starts null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class CheckTextContentRequest extends LYHRequest implements Serializable {
    public String textContent, type = "lyhchat";

    public CheckTextContentRequest() {
        path = "/api/taboo/checkTextContent";
    }
}
