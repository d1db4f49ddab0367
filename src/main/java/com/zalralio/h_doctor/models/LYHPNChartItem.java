/*
 * One chart point: a key label paired with a double value.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPNChartItem extends LYHCommunicationModel implements Serializable {
    public String key;//关键点
    public double value;//值：阳性病例计数/随机病例计数
}
