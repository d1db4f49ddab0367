/*
 * Holds one statistics point, a selected date paired with its count.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDataStatisItem extends LYHCommunicationModel implements Serializable{
    public long selectedDate;
    public Number count;

}
