/*
 * Tab index, item index and a boolean support flag that defaults to false.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class CircleItemSupportBean implements Serializable{

    public int tabIndex;
    public int index;
    public boolean isSupport;

}
