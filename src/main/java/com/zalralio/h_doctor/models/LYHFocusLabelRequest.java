/*
 * Label-focus request with an action type and a list of labels; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHFocusLabelRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public List<LYHLabelInfo> labels;

    public LYHFocusLabelRequest() {
        path = "/api/pub/focuslabel";
    }
}
