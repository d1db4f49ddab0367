/*
 * Paging filter for comment lists; pageIdx, pageSize and queryType are boxed and may be null,
 * while queryTime is a primitive long that defaults to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentFilter extends LYHCommunicationModel implements Serializable {
    public Number pageIdx;
    public Number pageSize;
    public long queryTime;
    public Number queryType;
}
