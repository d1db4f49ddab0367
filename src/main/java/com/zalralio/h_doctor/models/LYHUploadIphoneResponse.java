/*
 * Response returning a list of LYHUploadIphoneItem phone entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUploadIphoneResponse extends LYHResponse implements Serializable 
{
    public List<LYHUploadIphoneItem> phones;
}
