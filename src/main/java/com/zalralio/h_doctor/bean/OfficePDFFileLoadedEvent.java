/*
 * Serializable event that holds only the public fileName string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class OfficePDFFileLoadedEvent implements Serializable {
    public String fileName;
}
