/*
 * PPT exchange response with hasEnoughScore, plus myScore and pptPrice as primitive doubles that
 * start at 0.0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExchangePPTResponse extends LYHResponse implements Serializable {
    /**
     * Declared as Number, so unlike the two doubles below it can be null when unset.
     */
    public Number hasEnoughScore;
    public double myScore;
    public double pptPrice;
}
