/*
 * Request for an order's payment status, keyed by order number and consultation id; the path is
 * fixed in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConGetWxOrderStatusRequest extends LYHRequest implements Serializable
{
    public String orderNo;
    public Number consultationId;
    public LYHConGetWxOrderStatusRequest()
    {
        this.path = "/api/consultation/pay/getwxorderstatus";
    }
}
