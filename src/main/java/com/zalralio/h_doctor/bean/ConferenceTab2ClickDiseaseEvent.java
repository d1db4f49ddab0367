/*
 * Holds a single int index, 0 by default, with no bounds check.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ConferenceTab2ClickDiseaseEvent implements Serializable{

    public int index;

}
