/*
 * Response reporting the score gained after missions are marked complete.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCompleteMissionResponse extends LYHResponse implements Serializable
{
    public Number gainScore;
}
