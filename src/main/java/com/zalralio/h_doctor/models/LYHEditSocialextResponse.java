/*
 * Adds only an id to LYHResponse; the failure sample above carries no id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * {"data":{"success":false},"errorCode":"00001","message":"SocialextEditor.EDIT_FAILED"}
 */
public class LYHEditSocialextResponse extends LYHResponse implements Serializable {
    public Number id;
}
