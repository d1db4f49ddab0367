/*
 * Request submitting verification info under a numeric category for certificate confirmation; the
 * path is set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConfirmCertificateRequest extends LYHRequest implements Serializable
{
    public Number category;
    public LYHVerifyInfo info;
    public LYHConfirmCertificateRequest()
    {
        this.path = "/api/consultation/confirmcertificate";
    }
}
