/*
 * Empty serializable class with no fields, so an instance carries meaning through its type alone.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class DoctorEndNopatientVideoEvent implements Serializable{
}
