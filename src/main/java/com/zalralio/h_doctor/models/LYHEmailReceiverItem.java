/*
 * One email target that refers, through targetId, to a record of the given type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEmailReceiverItem extends LYHCommunicationModel implements Serializable {
    public Number id;
    public Number type; //1为用户；2为票据；3为企业
    public Number targetId;
}
