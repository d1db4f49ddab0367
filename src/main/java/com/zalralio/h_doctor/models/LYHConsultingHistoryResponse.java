/*
 * Response holding the patient's consulting history items as a list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConsultingHistoryResponse extends LYHResponse implements Serializable
{
    public List<LYHConsultingHistoryItem> items;
}
