/*
 * Request with no parameters; the constructor only sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMyPayLeftAmountRequest extends LYHRequest implements Serializable {

    public LYHGetMyPayLeftAmountRequest() {
        path = "/api/pay/getmyleftamount";
    }
}
