/*
 * Request carrying a question id and a list of LYHUploadIphoneItem phone entries; the constructor
 * fixes its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUploadIphoneRequest extends LYHRequest implements Serializable 
{
    public Number questionId;
    public List<LYHUploadIphoneItem> phones;
    public LYHUploadIphoneRequest()
    {
        super();
        this.path = "/api/qa/uploadiphone";
    }
}
