/*
 * Request for the progress-note list, carrying an actionType, optional search fields, an export
 * switch and a paging filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * The Number and String fields start out null, but export, updateStartTime and updateEndTime are
 * primitives that read false and 0 when unset.
 */
public class LYHGetProgressNoteListRequest extends LYHRequest implements Serializable {

    // 1是按创建时间倒序，可覆盖
    public Number actionType;
    // 此开关为真时，返回excel，否则返回json，默认是false
    public boolean export;
    // 搜索条件，若actionType为2，则有效并可覆盖
    public Number patientID;// 长度限制：0-20
    // 搜索条件，若actionType为2，则有效并可覆盖
    public String doctorName; // 长度限制：0-60
    // 搜索条件，若actionType为2，则有效并可覆盖
    public String patientName; // 长度限制：0-60
    // 搜索条件，若actionType为2，则有效并可覆盖
    public String doctorHospital; // 长度限制：0-256
    // 搜索条件，若actionType为2，则有效并可覆盖
    public Number program;
    // 搜索条件，若actionType为2，则有效并可覆盖
    public Number state;
    // 搜索条件，若actionType为2，则有效并可覆盖
    public long updateStartTime;
    // 搜索条件，若actionType为2，则有效并可覆盖
    public long updateEndTime;
    // actionType不为2，则有效
    public LYHGetProgressNoteListFilter filter;

    /**
     * Sets the inherited path; every other field keeps its default until the caller assigns it.
     */
    public LYHGetProgressNoteListRequest() {
        path = "/api/patient/getprogressnotelist";
    }
}
