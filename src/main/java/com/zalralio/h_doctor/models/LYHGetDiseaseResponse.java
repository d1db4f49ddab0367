/*
 * Response model whose only payload is a list of disease names as strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiseaseResponse extends LYHResponse implements Serializable {
    public List<String> dislist; //病种名称列表
}
