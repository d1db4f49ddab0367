/*
 * Data model for one account binding: a type code, the third-party name and head picture, two auth
 * strings, and a mobile number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSettingBindInfo extends LYHCommunicationModel implements Serializable{
    public Number type;
    public String thirdPartHeadPic;
    public String thirdPartName;
    public String thirdPartAuth;
    public String thirdPartAuth2;

    public String mobile;
}
