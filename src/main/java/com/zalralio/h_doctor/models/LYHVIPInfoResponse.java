/*
 * Response returning one userLevel number for the VIP-info call.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVIPInfoResponse extends LYHResponse implements Serializable 
{
    public Number userLevel;
}
