/*
 * Response of three boxed numbers, each null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpTabStateInfoResponse extends LYHResponse implements Serializable {

    public Number myDoctor;
    public Number notReadNote;
    public Number operationalData;

}
