/*
 * Empty response subclass of LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBindWeixinPayResponse extends LYHResponse implements Serializable {
}
