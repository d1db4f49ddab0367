/*
 * Three boolean visibility flags, each true until a caller clears it.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class AnswerQuestItemVisibilityBean implements Serializable{

    public boolean dailyQuest = true;
    public boolean weekQuest = true;
    public boolean specialQuest = true;

}
