/*
 * Describes a user's workplace: company, department and title ids with their names, plus sequence,
 * country, city and an actionType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCompanyInfo extends LYHCommunicationModel implements Serializable {

    public Integer companyId;
    public Number type;  //user type
    public String companyName;
    public Number deptTitleId;
    public Integer deptId;


    /**
     * Ids mix boxed Integer and Number, so compare them by intValue() rather than equals across
     * the two types.
     */
    public Integer medTitleId;
    public Number eduTitleId;
    public String deptName;
    public String deptTitle;
    public String eduTitle;
    public String medTitle;
    public Number consHospitalId;

    public Number sequenceId;
    public String countryName;
    public String cityName;

    public Number actionType;
}
