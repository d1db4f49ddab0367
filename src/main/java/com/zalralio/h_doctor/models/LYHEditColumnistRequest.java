/*
 * Edit request with columnist info and an action type; unlike the block edit, its path sits under
 * pub.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditColumnistRequest extends LYHRequest implements  Serializable
{

    public LYHColumnistItem columnistInfo;
    public Number actionType;
    public LYHEditColumnistRequest()
    {
        this.path = "/api/pub/editcolumnist";
    }
 }
