/*
 * Response exposing a single int receiveStatus, which reads 0 until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDigtalRedPacketResponse extends LYHResponse implements Serializable {

    public int receiveStatus;

}
