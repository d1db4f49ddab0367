package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted when the enterprise email verification succeeded.
 */
public class EnterpriseVerifiedEvent implements Serializable {
}
