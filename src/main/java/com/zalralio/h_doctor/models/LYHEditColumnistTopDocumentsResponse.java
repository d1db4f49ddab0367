/*
 * Adds no fields; the reply carries only LYHResponse content.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditColumnistTopDocumentsResponse extends LYHResponse implements Serializable
{
}
