/*
 * Completion-check result as five primitive ints, each 0 when absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCheckUserInfoFinishResponse extends LYHResponse implements Serializable {

    public int isComplete, onlyLackDisease, lackInterestDisease, level, type;
}
