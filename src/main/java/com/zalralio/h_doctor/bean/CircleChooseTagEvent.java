/*
 * Carries a list of selected LYHStaticDataItem entries, null unless assigned.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.models.LYHStaticDataItem;

import java.io.Serializable;
import java.util.List;

public class CircleChooseTagEvent implements Serializable {

    public List<LYHStaticDataItem> selectItemList;

}
