/*
 * Response declaring no fields of its own beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHReviewLucyBagResponse extends LYHResponse implements Serializable 
{
 
}
