/*
 * Audio-info request keyed by attachment id and docId; the constructor sets the inherited endpoint
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAudioInfoRequest extends LYHRequest implements Serializable {
    public Number attachmentId;
    public Number docId;

    public LYHGetAudioInfoRequest() {
        path = "/api/doc/getaudioinfo";
    }
}
