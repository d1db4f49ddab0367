/*
 * Response for the service-status update that only inherits LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUpdateConDoctorServiceStatusResponse extends LYHResponse implements Serializable 
{

}
