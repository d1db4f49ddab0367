/*
 * Other diagnosis details: smoking history and two score strings, ECOG and PS.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDiagnosisOther extends LYHCommunicationModel implements Serializable {
    public String hasSmoked;//吸烟史
    public String ecogMark;//ECOG评分
    public String psMark;
}
