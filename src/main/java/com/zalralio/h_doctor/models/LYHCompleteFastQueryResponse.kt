/*
 * Subclasses LYHResponse without adding any fields or behavior.
 */
package com.zalralio.h_doctor.models

class LYHCompleteFastQueryResponse : LYHResponse()
