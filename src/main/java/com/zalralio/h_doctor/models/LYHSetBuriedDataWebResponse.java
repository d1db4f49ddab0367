/*
 * Response with no fields beyond the inherited LYHResponse ones.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetBuriedDataWebResponse extends LYHResponse implements Serializable {
}
