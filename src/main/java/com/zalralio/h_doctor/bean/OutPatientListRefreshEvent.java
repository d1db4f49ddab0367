package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted through EventBus; carries no data.
 */
public class OutPatientListRefreshEvent implements Serializable {
}
