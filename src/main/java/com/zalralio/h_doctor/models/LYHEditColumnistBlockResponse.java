/*
 * Response returning the id of the created or edited block.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditColumnistBlockResponse extends LYHResponse implements Serializable
{
    public Number blockId;
}
