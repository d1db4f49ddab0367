package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class OperateVideoAudioEvent implements Serializable {


    /**
     * operateType and sourceType default to 0, which neither code list defines.
     */
    public int operateType; //操作类型 1:转诊 2：邀请 3:切换 4:掐断 5:继续
    public int sourceType; //1：播放器 2：等待页面
    public String toUser; //目标userId

}
