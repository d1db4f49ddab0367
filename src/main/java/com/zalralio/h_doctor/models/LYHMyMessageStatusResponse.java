/*
 * A single message count, which can be null because it is a boxed Integer.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMyMessageStatusResponse extends LYHResponse implements Serializable {
    public Integer messageCount;
}
