/*
 * Paging filter for columnist lists, giving a page index and page size as boxed numbers that stay
 * null if unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHColumnistFilter extends LYHCommunicationModel implements Serializable{
    public Number pageIdx;
    public Number pageSize;
}
