/*
 * Models the reply carrying a list of LYHPatientDynamicMessageItem entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPatientDynamicMessageResponse extends LYHResponse implements Serializable {
    public List<LYHPatientDynamicMessageItem> items;
}
