/*
 * Request object that inherits LYHRequest and adds two string fields, savekey and type.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.models.LYHRequest;

public class CustomJsonApiBean extends LYHRequest {

    public String savekey;
    public String type;
}
