/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class UpdataSubscribeEvent implements Serializable {

}
