/*
 * Response to the channel request, returning its channels in the list field vo.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConferChannelResponse extends LYHResponse implements Serializable
{

    public List<LYHConferChannelBean> vo;
}
