/*
 * Empty Serializable event type; it carries no data beyond its class.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ShowAdFloatAfterGuideEvent implements Serializable {
}
