/*
 * Event carrying one integer type field, zero unless assigned before posting.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ShowOrHideSoftInputEvent implements Serializable {

    public int type;
}
