/*
 * Data model pairing a count with a state code.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSortCount extends LYHCommunicationModel implements Serializable {
    public Number count;
    public Number state;
}
