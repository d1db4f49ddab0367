/*
 * Response model that carries one LYHVoteGroupDetail in its info field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVoteGroupDetailResponse extends LYHResponse implements Serializable{
    public LYHVoteGroupDetail info;
}
