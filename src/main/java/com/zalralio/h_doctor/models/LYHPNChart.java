/*
 * Chart series model: type picks which metric the items hold, and each item is a key paired with a
 * numeric value.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHPNChart extends LYHCommunicationModel implements Serializable {

	/*
	MonthProgressNote月进展记录数 ReportCount报表数 LabelCount标签数 TargetCount靶向数 LabRecord性能指标
	 */
    public Number type;//1-月进展记录数,2-报表数,3-标签数,4-靶向数,5-性能指标
    public List<LYHPNChartItem> items;
}
