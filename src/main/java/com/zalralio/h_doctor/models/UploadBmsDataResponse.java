/*
 * Response model with no fields beyond those inherited from LYHResponse.
 */
package com.zalralio.h_doctor.models;

public class UploadBmsDataResponse extends LYHResponse {
}
