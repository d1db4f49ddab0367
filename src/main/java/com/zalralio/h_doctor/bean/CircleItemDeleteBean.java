/*
 * Two int indexes, tabIndex and index, in a Serializable object.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class CircleItemDeleteBean implements Serializable {

    public int tabIndex;
    public int index;

}
