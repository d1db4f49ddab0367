/*
 * Verify-code reply with no fields of its own; only responseStatus tells the outcome.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSendVerifyCodeResponse extends LYHResponse implements Serializable {
}
