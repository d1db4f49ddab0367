/*
 * Serializable wrapper around a single int, param, which is zero until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class NumberOnlyBean implements Serializable{
    public int param;
}
