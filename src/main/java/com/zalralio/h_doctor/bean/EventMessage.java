package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Closes the identity choice pages unless type is 2.
 */
public class EventMessage implements Serializable {
    public int type;
}
