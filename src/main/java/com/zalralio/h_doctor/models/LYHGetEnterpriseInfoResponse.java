/*
 * Response that returns detail as a list of LYHEnterpriseDetail, not as a single object.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetEnterpriseInfoResponse extends LYHResponse implements Serializable {

    public List<LYHEnterpriseDetail> detail;
}
