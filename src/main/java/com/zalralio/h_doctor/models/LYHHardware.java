/*
 * Device screen width, height and scale, sent in the startup-advertising request.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHardware extends LYHCommunicationModel implements Serializable{
    public Number width;
    public Number height;
    public Number scale;
}
