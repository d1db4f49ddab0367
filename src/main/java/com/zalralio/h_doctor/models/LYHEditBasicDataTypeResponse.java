/*
 * Response returning the id of the edited basic data type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditBasicDataTypeResponse extends LYHResponse implements Serializable
{

    public Number id;
}
