/*
 * Logout response that adds no fields to the inherited response base.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLogoutUserResponse extends LYHResponse implements Serializable {
}
