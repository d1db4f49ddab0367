/*
 * Response model that adds nothing to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAfter91360UploadResponse extends LYHResponse implements Serializable {
}
