/*
 * Empty response for the set-user-info call, relying only on LYHResponse fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserInfoResponse extends LYHResponse implements Serializable {
}
