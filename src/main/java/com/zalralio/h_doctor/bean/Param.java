/*
 * Serializable pair of strings, param and error, both null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class Param implements Serializable {
    public String param;
    public String error;
}
