/*
 * Certificate request keyed by userId; the constructor sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetCertificateRequest extends LYHRequest implements Serializable {
    public Number userId;

    public LYHGetCertificateRequest() {
        path = "/api/consultation/getcertificate";
    }
}
