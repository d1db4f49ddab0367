/*
 * Response type that declares nothing beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHActivityResponse extends LYHResponse implements Serializable {
}
