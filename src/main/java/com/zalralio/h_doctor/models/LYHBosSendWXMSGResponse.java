/*
 * Response subclass that adds no fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosSendWXMSGResponse extends LYHResponse implements Serializable {
}
