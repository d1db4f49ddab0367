/*
 * Serializable holder of an int type code and a tabIndex, both reading 0 when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class EnterpWorkSelectTypeEvent implements Serializable{
    /**
     * 0全部;1待处理;2...
     */
    public int type;
    public int tabIndex;
}
