package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Event for the identity type page; it carries no data.
 */
public class ChooseIdentityActivityEvent implements Serializable {
}
