/*
 * One buried-point event: action and content type, numeric current time, target object, string
 * params and name/value extensions.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetBuriedItem extends LYHCommunicationModel implements Serializable {
    public Integer actionType;
    public Integer contentType;
    public Long currentTime;
    public String targetObject;
    public List<String> params;
    public List<LYHExtensionType> extensions;
}
