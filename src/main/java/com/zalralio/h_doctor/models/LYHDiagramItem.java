/*
 * One chart point: a long time paired with a double value.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDiagramItem extends LYHCommunicationModel implements Serializable{
    public long time;//时间
    public double value;//变化数值（正负号）；值；百分比，注意统一。正代表上升，负代表下降
}
