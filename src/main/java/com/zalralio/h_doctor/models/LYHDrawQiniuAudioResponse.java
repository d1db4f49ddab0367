/*
 * Adds no fields; only LYHResponse content comes back.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDrawQiniuAudioResponse extends LYHResponse implements Serializable
{

}
