/*
 * Carries only the live status code of an open class.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHOpenClassSummary extends LYHCommunicationModel implements Serializable {

    /**
     * 直播状态，0未开始，1已开始，2已结束
     */
    public Number status;


}
