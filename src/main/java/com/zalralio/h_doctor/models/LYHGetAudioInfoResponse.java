/*
 * Audio-info response returning one audio item, a list of audio items and the document's basic
 * info.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetAudioInfoResponse extends LYHResponse implements Serializable {
    public LYHAttachmentItem audioInfo;
    public List<LYHAttachmentItem> audioList;
    public LYHDocumentBasicInfo documentBasicInfo;
}
