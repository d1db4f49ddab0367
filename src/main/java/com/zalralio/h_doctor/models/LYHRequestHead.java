package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * The head that every request carries: the two auth tokens, the client id and version, and the
 * name/value extensions (platform, channel, network, phone name and version ...).
 */
public class LYHRequestHead extends LYHCommunicationModel implements Serializable {
    public String auth;
    public String auth2;
    public String cid;
    public String cver;
    public List<LYHExtensionType> extensions;
}
