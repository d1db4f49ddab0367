/*
 * Serializable holder for a list of strings plus a boolean flag; the list stays null and the flag
 * false until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @deprecated 该类已定义统一的交互方式，仅适用于不方便继承ParentFragmentSimpleSelectAdapter的情况
 */
@Deprecated
public class DiseaseSelectBean implements Serializable {
    public List<String> tumorList;//回传结果
    public boolean isFromCompleteInfo;
}
