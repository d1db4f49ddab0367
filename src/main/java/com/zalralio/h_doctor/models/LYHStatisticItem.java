/*
 * Counters and flags for one item: praise and comment amounts, plus praised, followed and self
 * flags.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHStatisticItem extends LYHCommunicationModel implements Serializable{
    public Integer praiseAmount;
    /**
     * The boolean flags are primitives and read false when never set, while the amounts are boxed
     * and read null.
     */
    public boolean isPraise;
    public Integer commentAmount;
    public boolean isFollow;
    public boolean isSelf;
}
