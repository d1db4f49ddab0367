/*
 * Serializable holder of an int type code and a tabIndex; an unset type reads 0, the first listed
 * code.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class EnterpWorkSelectPopedEvent implements Serializable{
    /**
     * 0全部;1待处理;2已处理
     */
    public int type;
    public int tabIndex;
}
