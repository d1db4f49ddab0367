/*
 * Response to the consultation add, edit or delete request, built on the base response type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConsultationResponse extends LYHResponse implements Serializable {
    public Number id;//新增或编辑时返回ID
}
