/*
 * Edit request carrying one basic data type item and a numeric action type; the path is fixed in
 * the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditBasicDataTypeRequest extends LYHRequest implements  Serializable
{

    public LYHBasicDataTypeItem item;
    public Number actionType;
    public LYHEditBasicDataTypeRequest()
    {
        this.path = "/api/pub/editbasicdatatype";
    }
}
