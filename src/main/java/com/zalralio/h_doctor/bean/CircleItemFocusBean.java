/*
 * Tab index, item index and an int focusState, stored without validation.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class CircleItemFocusBean implements Serializable {

    public int tabIndex;
    public int index;
    public int focusState;

}
