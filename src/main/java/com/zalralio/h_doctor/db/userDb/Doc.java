/*
 * Plain data holder for one stored document: a numeric id plus title, date and extra text, set
 * through a constructor or the setters and read through the getters.
 */
package com.zalralio.h_doctor.db.userDb;

public class Doc {

    private long docId;
    private String title;
    private String date;
    private String extra;


    /**
     * The no-argument and id-only constructors leave the text fields null; the no-argument one
     * also leaves the id at 0.
     */
    public Doc() {
    }

    public String getDate() {
        return date;
    }

    public String getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    public long get_id() {
        return docId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(long docId) {
        this.docId = docId;
    }

    public Doc(long docId) {
        this.docId = docId;
    }

    public Doc(long docId, String title, String date, String extra) {
        this.docId = docId;
        this.title = title;
        this.date = date;
        this.extra = extra;
    }

}
