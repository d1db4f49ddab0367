/*
 * Response carrying only the list of recommended document ids.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetColumnistTopDocumentsResponse extends LYHResponse implements Serializable {

    //推荐文章id
    public List<Number> documentIds;
}
