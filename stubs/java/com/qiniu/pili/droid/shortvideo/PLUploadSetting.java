/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): upload settings (defaults only).
 */
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
