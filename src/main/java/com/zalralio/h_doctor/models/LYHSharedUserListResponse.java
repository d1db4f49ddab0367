/*
 * Response returning a sharedIndex and a list of LYHSharedUserInfo users.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSharedUserListResponse extends LYHResponse implements Serializable 
{
    public Number sharedIndex;
    public List<LYHSharedUserInfo> users;
}
