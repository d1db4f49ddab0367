/*
 * Int action code with content and extra strings, stored without checks.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ColumnEvent implements Serializable {

    public int action;
    public String content;
    public String extra;

}
