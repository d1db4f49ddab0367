/*
 * Empty subclass of LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHChoiceRoleResponse extends LYHResponse implements Serializable {
}
