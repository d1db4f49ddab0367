/*
 * Serializable holder of an int index; an unset index reads 0, the first listed value.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class PPTInnerTabJumpBean implements Serializable {

    public int index;//0:简介  1：目录 2：详情文件

    }
