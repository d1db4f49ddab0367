/*
 * Response whose single string field carries the returned query result data.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommonQueryResponse extends LYHResponse implements Serializable
{
    public String resules;//(返回数据）
}
