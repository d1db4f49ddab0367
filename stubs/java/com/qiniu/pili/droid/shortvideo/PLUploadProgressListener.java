/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): told an upload's progress (0..1).
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    void onUploadProgress(String fileName, double percent);
}
