/*
 * Result body of the sign-hongbao call, holding only an amount.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignHongbaoResult extends LYHCommunicationModel implements Serializable {
    public Number amount;
}
