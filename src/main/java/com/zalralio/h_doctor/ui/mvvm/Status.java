/*
 * The three states a loaded result can be in: succeeded, failed, or still loading.
 */
package com.zalralio.h_doctor.ui.mvvm;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
