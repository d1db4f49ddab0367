package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditLiveRelatedUrlRequest extends LYHRequest implements Serializable
{
    public Number actionType;//(0:取回流名称    1：开始录像)
    public Number docId;//(文档Id)
    public Number isDisable;//(是否可用: 0:不可用 1：可用)
    public String streamId;//(流Id)
    public String roomName;//(房间名)
    public String liveSpace;//(空间名)
    public Number recordVedio;//(是否录制视频: 0:不录制 1：录制录像)
    /**
     * startTime and endTime are primitive longs, so unset values read 0, never null, unlike the
     * boxed flags.
     */
    public long startTime;//(开始时间)
    public long endTime;//(结束时间)
    public LYHEditLiveRelatedUrlRequest()
    {
        this.path = "/api/pub/liverelatedurl";
    }
}
