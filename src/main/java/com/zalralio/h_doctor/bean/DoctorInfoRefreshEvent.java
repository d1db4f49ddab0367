package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted when the user's identity or verification data changed, so the doctor info is reloaded.
 */
public class DoctorInfoRefreshEvent implements Serializable {
}
