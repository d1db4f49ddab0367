package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Identity-choice event; receivers ignore every type but 2.
 */
public class EventMessage implements Serializable {
    public int type;
}
