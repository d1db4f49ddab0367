/*
 * Mission-edit response that adds a numeric id to the base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditMissionResponse extends LYHResponse implements Serializable {
    public Number id;
}
