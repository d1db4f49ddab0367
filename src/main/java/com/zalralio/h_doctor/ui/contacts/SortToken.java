/*
 * Holds three string fields, each starting as an empty string rather than null.
 */
package com.zalralio.h_doctor.ui.contacts;

public class SortToken {

    public String simpleSpell;
    public String wholeSpell;
    public String chName;

    public SortToken() {
        simpleSpell = "";
        wholeSpell = "";
        chName = "";
    }
}
