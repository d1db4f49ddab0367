package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Asks the verification page to send its ID card upload again.
 */
public class UploadRetryEvent implements Serializable {
}
