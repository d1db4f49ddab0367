package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Carries no data. The class itself is the signal to subscribers.
 */
public class GoHomeEvent implements Serializable {
}
