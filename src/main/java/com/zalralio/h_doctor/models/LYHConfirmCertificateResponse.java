/*
 * Adds no fields, so a caller gets only what LYHResponse itself holds.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConfirmCertificateResponse extends LYHResponse implements Serializable
{

}
