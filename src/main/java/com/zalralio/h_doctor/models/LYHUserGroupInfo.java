/*
 * Plain data holder for one user group: a boxed numeric id plus name, picture URL and description
 * strings, all nullable.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserGroupInfo extends LYHCommunicationModel implements Serializable {
    public Integer groupId;
    public String groupName;
    public String groupPicUrl;
    public String groupDescription;
}
