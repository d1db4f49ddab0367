/*
 * A name/value pair of strings for an extension type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExtensionType extends LYHCommunicationModel implements Serializable {
    public String name;
    public String value;
}
