/*
 * Request carrying a user's certification details: degree, department and title, ID-card items, a
 * list of diseases, university and enrollment year, hospital, mail, major, certificate number,
 * gender, and province and city both as ids and names.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUploadIDCardsRequest extends LYHRequest implements Serializable 
{
    /**
     * Department, title, hospital, province and city appear as both a number and a string; this
     * class does not keep each pair consistent.
     */
    public Number degree;
    public Number department;
    public Number title;
    public String titleStr;
    public String departmentStr;
    public List<LYHIdCardItem> idCards;
    public List<String> diseases;
    public String universityName;
    public Number enrollmentYear;
    public Number eventId;
    public String hospital;
    public Number hospitalId;
    public String mail;
    public Number ignoreCertificate;
    public Number infoSources;
    public String name;
    public Number typeChild;
    public Number majorId;
    public String majorName;
    public String doctorCertificateNo;
    public Number gender;
    public String city;
    public String prov;
    public Number provId;
    public Number cityId;
    public LYHUploadIDCardsRequest()
    {
        super();
        this.path = "/api/user/uploadidcards";
    }
}
