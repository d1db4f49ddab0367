/*
 * Response that carries the account list as plain strings, in addition to the base response
 * fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetZoomAccountListResponse extends LYHResponse implements Serializable {
    public List<String> accounts;//账号
}
