/*
 * Empty bean type whose instances carry no data or behaviour.
 */
package com.zalralio.h_doctor.bean;

public class ConsultBean {
}
