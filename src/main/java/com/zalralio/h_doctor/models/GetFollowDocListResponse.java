/*
 * Response with a total count and followed-channel documents; either may be null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class GetFollowDocListResponse extends LYHResponse implements Serializable {

    public Number count;
    public List<LYHDocumentItem> documents;
}
