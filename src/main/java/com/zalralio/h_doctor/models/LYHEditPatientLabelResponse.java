package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 删除：
 data=true/false
 success=true/false
 添加：
 data=> LabelId=1
 success=true/false
 */
public class LYHEditPatientLabelResponse extends LYHResponse implements Serializable {
}
