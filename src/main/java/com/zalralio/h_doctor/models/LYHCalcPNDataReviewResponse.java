/*
 * Response model that holds two parallel groups of ten boxed counters: fields prefixed with total
 * and fields prefixed with new, with matching suffixes. Any counter left unset stays null rather
 * than zero.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCalcPNDataReviewResponse extends LYHResponse implements Serializable {

	public Number totalPatient;
	public Number totalDoctor;
	public Number totalProgressNote;
	public Number totalPG;
	public Number totalCY;
	public Number totalZD;
	public Number totalZD2;
	public Number totalZD3;
	public Number totalZD4;
	public Number totalYY;

	public Number newPatient;
	public Number newDoctor;
	public Number newProgressNote;
	public Number newPG;
	public Number newCY;
	public Number newZD;
	public Number newZD2;
	public Number newZD3;
	public Number newZD4;
	public Number newYY;

}
