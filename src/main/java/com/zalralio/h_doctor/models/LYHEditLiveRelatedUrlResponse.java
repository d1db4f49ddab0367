package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditLiveRelatedUrlResponse extends LYHResponse implements Serializable
{
    public Number isDisable;//(是否可用: 0:不可用 1：可用)
    public String streamId;//(流Id)
    public String streamName;//(查询流名称)
    public String rtmpPlayUrl;//(播放直播RTMP地址)
    public String flvPlayUrl;//(播放直播FLV地址)
    public String hlsPlayUrl;//(播放直播HLS地址)
    public String snapshotUrl;//(直播快照地址)
    public String playBackUrl;//(回放地址)
    public String publishKey;//(发布密钥)
    /**
     * hashStremName keeps its spelling as declared; renaming the field changes the class's
     * serialized form and its computed serialVersionUID.
     */
    public String hashStremName;//(生成的hash流名)
    public String hubName;//(直播空间)
    public String publishUrl;//(流发布者RTMP地址)
}
