/*
 * Models the reply holding a list of url strings in urls.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetQiNiuFileUrlBatchResponse extends LYHResponse implements Serializable {
    public List<String> urls;
}
