/*
 * Stream addresses for a live session (FLV, RTMP, HLS, audio, publish and playback), with status
 * codes, a background image, an advertisement and two display switches. The start and end times
 * are primitive longs that default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLiveInfo extends LYHCommunicationModel implements Serializable {
    public String flvPlayUrl;
    public String publishUrl;
    public String audioUrl;
    public String rtmpPlayUrl;
    public String hlsPlayUrl;
    public String playBackUrl;
    public Integer videoStatus;
    public Integer tabStatus;
    public String backgroundImg;
    public LYHAdvertisement ad;
    public int isChatShow;
    public int isReadCountShow;
    public long startTime;
    public long endTime;
}
