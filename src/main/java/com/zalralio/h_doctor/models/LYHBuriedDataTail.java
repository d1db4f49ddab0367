/*
 * Model that holds a single boxed docRecommendType number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBuriedDataTail extends LYHCommunicationModel implements Serializable {

	public Number docRecommendType;

}
