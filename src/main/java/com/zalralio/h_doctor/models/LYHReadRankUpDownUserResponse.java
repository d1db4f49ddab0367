/*
 * Response declaring no fields beyond those inherited from LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHReadRankUpDownUserResponse extends LYHResponse implements Serializable 
{
 
}
