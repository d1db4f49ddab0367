/*
 * A channel node with id, order, sign-up value, name and picture. children holds nested channels
 * of the same type, forming a tree.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHChannelType extends LYHCommunicationModel implements Serializable {
    public Integer channelId, order, isSignUp;
    public String channelName, picUrl;
    public List<LYHChannelType> children;
}
