/*
 * Response that wraps a single LYHEventInfo in its event field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEventInfoResponse extends LYHResponse implements Serializable {

    public LYHEventInfo event;
}
