/*
 * One education entry with ids and names for the university and major, an enrollment year, a
 * degree, and country and city names. actionType sits on each entry, so every entry carries its
 * own operation.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEducationInfo extends LYHCommunicationModel implements Serializable {
    public Number sequenceId;
    public Number universityId;
    public String universityName;
    public Number majorId;
    public String majorName;
    public Number enrollYear;
    public Number degree;
    public Number actionType; //0默认（重定向链接） 1新建 2更改 3删除（不需要 countryName  cityName countryName  majorName、universityName  的内容），兼容旧版本
    public String countryName;
    public String cityName;
}
