/*
 * Serializable holder carrying one url string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class DownLoadFileEvent implements Serializable {
    public String url;
}
