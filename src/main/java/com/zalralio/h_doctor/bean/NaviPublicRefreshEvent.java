/*
 * Deprecated empty serializable class with no fields, so only its type carries meaning.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

@Deprecated
public class NaviPublicRefreshEvent implements Serializable {
}
