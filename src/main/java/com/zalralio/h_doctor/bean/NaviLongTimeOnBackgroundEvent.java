/*
 * Deprecated empty serializable class; it carries no fields, only its type.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

@Deprecated
public class NaviLongTimeOnBackgroundEvent implements Serializable {
}
