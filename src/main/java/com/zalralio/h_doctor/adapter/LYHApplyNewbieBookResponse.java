/*
 * Serializable LYHResponse subtype that declares no fields or methods of its own.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class LYHApplyNewbieBookResponse extends LYHResponse implements Serializable {}
