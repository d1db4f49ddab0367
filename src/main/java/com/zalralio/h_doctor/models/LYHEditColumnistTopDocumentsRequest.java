/*
 * Request setting the top document ids for one columnist as a list; the constructor fixes the
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEditColumnistTopDocumentsRequest extends LYHRequest implements Serializable
{
    public Number columnistId;//(专家Id)
    public List<Number> documentIds;//(置顶文档Id)

    public LYHEditColumnistTopDocumentsRequest()
    {
        this.path = "/api/doc/editcolumnisttopdocuments";
    }
}
