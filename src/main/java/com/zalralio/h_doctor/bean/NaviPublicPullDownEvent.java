/*
 * Empty Serializable event type with no fields, so only its class carries meaning.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class NaviPublicPullDownEvent implements Serializable {
}
