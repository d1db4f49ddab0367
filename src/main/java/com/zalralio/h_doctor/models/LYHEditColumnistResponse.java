/*
 * Response returning the id of the affected columnist record.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditColumnistResponse extends LYHResponse implements Serializable
{
    public Number id;

}
