/*
 * Serializable id and name pair that extends LYHCommunicationModel rather than a request or
 * response class.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConBasicDataItem extends LYHCommunicationModel implements Serializable
{
    public Number id;
    public String name;
}
