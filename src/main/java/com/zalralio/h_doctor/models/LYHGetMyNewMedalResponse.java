/*
 * Response carrying a list of LYHMedalInfo entries, null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetMyNewMedalResponse extends LYHResponse implements Serializable {

    public List<LYHMedalInfo> myNewMedalInfos;
}
