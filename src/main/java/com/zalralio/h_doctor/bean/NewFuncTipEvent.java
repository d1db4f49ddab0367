/*
 * Empty serializable class; an instance carries no data beyond its type.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class NewFuncTipEvent implements Serializable {
}
