/*
 * Enterprise identity and contact details: id, name, picture URL and phone.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEnterpriseDetail extends LYHCommunicationModel implements Serializable {
    public Number enterpriseId;
    public String name;
    public String picUrl;
    public String phone;
}
