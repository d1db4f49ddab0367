/*
 * Response reporting the score gained for a single completed mission.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDoneMissionResponse extends LYHResponse implements Serializable
{
    public Number gainScore;
}
