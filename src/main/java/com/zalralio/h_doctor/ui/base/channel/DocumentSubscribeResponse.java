/*
 * Response to a document subscription request, carrying one status code.
 */
package com.zalralio.h_doctor.ui.base.channel;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class DocumentSubscribeResponse extends LYHResponse implements Serializable {
    public Integer status;
}
