/*
 * Response for the set-user-enterprise call; it declares no fields of its own.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserEnterpResponse extends LYHResponse implements Serializable{
}
