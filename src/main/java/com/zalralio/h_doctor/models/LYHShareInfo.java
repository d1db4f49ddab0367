/*
 * Share state holding an isShareUser number, a sharedIndex and the list of LYHSharedUserInfo
 * users.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHShareInfo extends LYHCommunicationModel implements Serializable 
{
    public Number isShareUser;
    public Number sharedIndex;
    public List<LYHSharedUserInfo> users;
}
