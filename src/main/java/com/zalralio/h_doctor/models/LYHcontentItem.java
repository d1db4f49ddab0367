/*
 * Model with a single public text field, content.
 */
package com.zalralio.h_doctor.models;

public class LYHcontentItem extends LYHCommunicationModel{

    public String content;

}
