/*
 * Empty serializable class with no fields or methods beyond those inherited from Object.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class RegisterVerifySucEvent implements Serializable {
}
