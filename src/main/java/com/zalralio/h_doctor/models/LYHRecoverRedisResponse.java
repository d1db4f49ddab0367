/*
 * Response with nothing of its own beyond the inherited LYHResponse fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHRecoverRedisResponse extends LYHResponse implements Serializable 
{
 
}
