/*
 * Request asking for a payment QR code for one consultation; the constructor sets its server path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConGetWxQrCodeRequest extends LYHRequest implements Serializable
{
    public Number consultationId;//(会诊单Id)
    public LYHConGetWxQrCodeRequest()
    {
        this.path = "/api/consultation/pay/getwxqrcode";
       }
}
