/*
 * Response subclass that declares no fields of its own.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosPushMessageResponse extends LYHResponse implements Serializable {
}
