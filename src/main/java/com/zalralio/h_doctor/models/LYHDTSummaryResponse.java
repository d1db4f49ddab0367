/*
 * Summary figures of accuracy, total answers and total score, each held as a Number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDTSummaryResponse extends LYHResponse implements Serializable
{
    public Number accuracy;
    public Number totalAnswer;
    public Number totalScore;
}
