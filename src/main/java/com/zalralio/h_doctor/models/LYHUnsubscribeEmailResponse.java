/*
 * Response for the unsubscribe call that adds nothing to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUnsubscribeEmailResponse extends LYHResponse implements Serializable 
{
 
}
