/*
 * Request for the attachment list, sending a common filter to the endpoint the constructor sets.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAttachmentListRequest extends LYHRequest implements Serializable {
    public LYHCommonFilter filter;

    public LYHAttachmentListRequest() {
        path = "/api/doc/attachmentlist";
    }
}
