/*
 * Response with no fields of its own; only the LYHResponse base data comes back.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBuyGiftResponse extends LYHResponse implements Serializable {

}
