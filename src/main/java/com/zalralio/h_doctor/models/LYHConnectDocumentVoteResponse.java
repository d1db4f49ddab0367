/*
 * Adds nothing to LYHResponse; the caller reads only the base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConnectDocumentVoteResponse extends LYHResponse implements Serializable
{
}
