/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): audio encoding settings, kept as given.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {

    private boolean hwCodecEnabled;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }
}
