package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted when the user picked a new avatar picture.
 */
public class AvatarChangedEvent implements Serializable {
}
