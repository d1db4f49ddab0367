/*
 * TNM argument edit response with no fields beyond the inherited base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditTNMArgumentResponse extends LYHResponse implements Serializable {
}
