/*
 * Mailing contact data: address, email, mobile, name and postcode, all kept as strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExpressInfo extends LYHCommunicationModel implements Serializable {
    public String address;
    public String email;
    public String mobile;
    public String name;
    public String postcode;
}
