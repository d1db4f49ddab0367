/*
 * Empty response; a reply carries only LYHResponse content.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDynamicMessageResponse extends LYHResponse implements Serializable
{

}
