/*
 * Request that sends the URL of a picture to compare against to the face verify path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFaceVerifyRequest extends LYHRequest implements Serializable {
    public String faceContrastPictureUrl;

    public LYHFaceVerifyRequest() {
        super();
        path = "/api/dhMedicalRecord/faceVerify";
    }
}
