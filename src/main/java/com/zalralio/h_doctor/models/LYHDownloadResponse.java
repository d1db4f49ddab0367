/*
 * Download details; uploadTime is a primitive long, so it reads zero rather than null when unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDownloadResponse extends LYHResponse implements Serializable
{
    public String downloadUrl;//(下载地址)
    public String docTitle;
    public Number docSize;
    public long uploadTime;

}
