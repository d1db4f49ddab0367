/*
 * Response type for the set-user-config call, adding nothing to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserConfigResponse  extends LYHResponse implements Serializable {
}
