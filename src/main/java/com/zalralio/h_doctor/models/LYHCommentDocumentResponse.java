/*
 * Response for the comment-document call with no fields of its own beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentDocumentResponse extends LYHResponse implements Serializable
{

}
