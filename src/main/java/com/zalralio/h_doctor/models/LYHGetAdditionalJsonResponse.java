/*
 * Additional-JSON response returning the looked-up value as a single string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAdditionalJsonResponse extends LYHResponse implements Serializable {
    public String value;
}
