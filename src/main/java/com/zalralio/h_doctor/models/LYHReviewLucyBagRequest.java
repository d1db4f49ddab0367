/*
 * Request carrying a password string, a list of numeric ids and an action type; the constructor
 * fixes its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHReviewLucyBagRequest extends LYHRequest implements Serializable 
{
    public String pwd;
    public List<Number> ids;
    public Number actionType;
    public LYHReviewLucyBagRequest()
    {
        super();
        this.path = "/api/pay/reviewluckybag";
    }
}
