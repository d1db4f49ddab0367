/*
 * Promotion window and prices of a document. The times are primitive longs and the prices doubles,
 * so absent values read as 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDocumentPriceDetail extends LYHCommunicationModel implements Serializable {
    public long promotionalStartTime; //促销开始时间
    public long promotionalEndTime; //促销结束时间
    public Number promotionalStatus; //购买状态，0未购买 1已购买
    public double promotionalPrice;
    public double originalPrice;
}
