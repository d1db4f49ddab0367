/*
 * Response whose isForbid flag stays false unless the server sets it true.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCanArticleShareWxResponse extends LYHResponse implements Serializable {
    public boolean isForbid;
}
