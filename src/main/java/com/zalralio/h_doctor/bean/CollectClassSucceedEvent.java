/*
 * Wraps a long collect id fixed by the constructor and read through getCollectId; the setter takes
 * an int, which Java widens to long on assignment.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class CollectClassSucceedEvent implements Serializable{
    private long collectId;
    public CollectClassSucceedEvent(long collectId){
        this.collectId = collectId;
    }

    public long getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }
}
