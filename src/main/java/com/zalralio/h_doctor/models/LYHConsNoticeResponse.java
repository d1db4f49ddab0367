/*
 * Response holding a list of consultation notice entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConsNoticeResponse extends LYHResponse implements Serializable
{

    public List<LYHConsNotice> notices;
}
