/*
 * Request identifying one consultation by id for a payment lookup; the constructor fixes its
 * server path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConGetWxJSPayRequest extends LYHRequest implements Serializable
{
    public Number consultationId;
    public LYHConGetWxJSPayRequest()
    {
        this.path = "/api/consultation/pay/getwxjspay";
    }
}
