/*
 * Describes a columnist with name, owner, description, picture, follow state and follow count,
 * built on ContentItem instead of LYHCommunicationModel.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ktx.sensors.content.ContentItem;

import java.io.Serializable;

/**
 * Declares Serializable itself, since its superclass here is ContentItem rather than the shared
 * LYHCommunicationModel base.
 */
public class LYHColumnistInfo extends ContentItem implements Serializable
{
    public Integer ID;
    public Integer isFollow;
    public String name;
    public String owner;
    public String describtion;
    public Integer followCount;

    public String picurl;
}
