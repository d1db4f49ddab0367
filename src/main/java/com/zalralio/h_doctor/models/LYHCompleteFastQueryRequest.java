/*
 * Request that sets the inherited path to the quick-answer finish endpoint and sends one primitive
 * id, which is 0 unless assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCompleteFastQueryRequest extends LYHRequest implements Serializable
{
    public int id;
    public LYHCompleteFastQueryRequest()
    {
        path="/api/quickAnswer/finish";
    }
}
