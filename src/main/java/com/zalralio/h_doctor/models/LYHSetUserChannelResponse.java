/*
 * Response for the set-user-channel call, adding nothing to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserChannelResponse extends LYHResponse implements Serializable 
{

}
