/*
 * Paging filter used by the message list and my-message requests: a query time plus a page index
 * and page size.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMyMessageFilter extends LYHCommunicationModel implements Serializable {
    public long queryTime;
    public Number pageIdx;
    public Number pageSize;
}
