/*
 * Holds one int target index, desIndex, with no range check.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ConferJumpTabEvent implements Serializable{

    public int desIndex;

}
