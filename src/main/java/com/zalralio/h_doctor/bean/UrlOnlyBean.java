/*
 * Serializable holder for a single url string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class UrlOnlyBean implements Serializable {

    public String url;

}
