package com.zalralio.h_doctor.net;

import com.zalralio.h_doctor.models.LYHResponse;

/**
 * A response whose payload comes under "data", next to the usual responseStatus.
 */
public class BaseEntity<T> extends LYHResponse {
    public T data;
}
