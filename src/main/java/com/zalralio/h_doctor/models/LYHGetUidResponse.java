/*
 * Models the reply carrying a uid number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetUidResponse extends LYHResponse implements Serializable {
    public Number uid;
}
