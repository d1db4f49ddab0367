/*
 * Per-type message counts returned by the status-rebuilder call.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMyMessageStatusRebuilderResponse extends LYHResponse implements Serializable {
    public List<LYHMessageDataCounts> messageDataCounts;
}
