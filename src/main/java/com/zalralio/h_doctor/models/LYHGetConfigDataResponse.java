/*
 * Response that adds a list of plain strings to the LYHResponse fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConfigDataResponse extends LYHResponse implements Serializable {

    public List<String> value;
}
