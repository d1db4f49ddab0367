/*
 * Response that only inherits from LYHResponse and adds no fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSendRongYunMsgResponse extends LYHResponse implements Serializable 
{
 
}
