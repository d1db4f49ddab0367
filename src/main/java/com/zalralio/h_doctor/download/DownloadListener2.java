package com.zalralio.h_doctor.download;

/**
 * The listener as a class, for callers that subclass it.
 */
public abstract class DownloadListener2 implements DownloadTaskListener {
}
