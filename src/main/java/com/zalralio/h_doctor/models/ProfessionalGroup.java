/*
 * Model wrapping a single private JSONArray field, with no methods.
 */
package com.zalralio.h_doctor.models;

import org.json.JSONArray;

//专家群名单模型
public class ProfessionalGroup extends LYHCommunicationModel {

    private JSONArray jsonArray;

}
