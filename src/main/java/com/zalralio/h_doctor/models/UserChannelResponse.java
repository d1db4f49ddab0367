/*
 * Response with six channel lists of UserLearnChannelResponse.UserChannelVosItem, one per channel
 * kind, each read through a null-safe getter.
 */
package com.zalralio.h_doctor.models;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的频道都是直接是列表挂载在最外层
 */
public class UserChannelResponse extends LYHResponse {


    public List<UserLearnChannelResponse.UserChannelVosItem> userChannels;//个人频道
    public List<UserLearnChannelResponse.UserChannelVosItem> meetingChannels;//会议频道
    public List<UserLearnChannelResponse.UserChannelVosItem> diseaseChannels;//疾病频道
    public List<UserLearnChannelResponse.UserChannelVosItem> diseaseCaseChannels;//疾病病例频道
    public List<UserLearnChannelResponse.UserChannelVosItem> openClassChannels;//公开课频道
    public List<UserLearnChannelResponse.UserChannelVosItem> otherChannels;//其他频道

    /**
     * Returns a new empty ArrayList when the field is null without storing it, so each call gets a
     * fresh list and items added to it are lost.
     */
    public List<UserLearnChannelResponse.UserChannelVosItem> getDiseaseCaseChannels() {
        return diseaseCaseChannels == null ? new ArrayList<>() : diseaseCaseChannels;
    }

    public List<UserLearnChannelResponse.UserChannelVosItem> getDiseaseChannels() {
        return diseaseChannels == null ? new ArrayList<>() : diseaseChannels;
    }

    public List<UserLearnChannelResponse.UserChannelVosItem> getMeetingChannels() {
        return meetingChannels == null ? new ArrayList<>() : meetingChannels;
    }

    public List<UserLearnChannelResponse.UserChannelVosItem> getOpenClassChannels() {
        return openClassChannels == null ? new ArrayList<>() : openClassChannels;
    }

    public List<UserLearnChannelResponse.UserChannelVosItem> getOtherChannels() {
        return otherChannels == null ? new ArrayList<>() : otherChannels;
    }

    /**
     * Same rule as the other getters: a non-null field is returned as the live list, so changes
     * made to it alter this response.
     */
    public List<UserLearnChannelResponse.UserChannelVosItem> getUserChannels() {
        return userChannels == null ? new ArrayList<>() : userChannels;
    }
}
