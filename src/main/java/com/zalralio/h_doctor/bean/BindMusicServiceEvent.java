/*
 * Fieldless Serializable marker: an instance carries no data, only its type.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class BindMusicServiceEvent implements Serializable{
}
