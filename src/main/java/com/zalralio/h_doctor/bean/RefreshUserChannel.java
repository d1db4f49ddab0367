/*
 * Empty serializable class that carries no data; its type alone is the content.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class RefreshUserChannel implements Serializable{
}
