/*
 * Adds no fields; the plan list reply is base content only.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditChemoBookPlanListResponse extends LYHResponse implements Serializable
{

}
