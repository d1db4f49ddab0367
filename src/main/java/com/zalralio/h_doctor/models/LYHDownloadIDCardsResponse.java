/*
 * Response holding a list of ID card items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDownloadIDCardsResponse extends LYHResponse implements Serializable
{
    public List<LYHIdCardItem>  idCards;
  }
