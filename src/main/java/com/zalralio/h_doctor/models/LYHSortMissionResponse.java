/*
 * Response that adds no fields to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSortMissionResponse extends LYHResponse implements Serializable
{
 
}
