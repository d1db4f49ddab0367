/*
 * Response that adds one public list of LYHConferChannelBean entries to the LYHResponse fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConferSurgeryResponse extends LYHResponse implements Serializable {

    public List<LYHConferChannelBean> vo;
}
