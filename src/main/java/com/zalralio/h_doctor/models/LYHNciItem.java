/*
 * A subtitle and sub-content pair, both strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHNciItem extends LYHCommunicationModel implements Serializable {
    public String subTitle;
    public String subContent;
}
