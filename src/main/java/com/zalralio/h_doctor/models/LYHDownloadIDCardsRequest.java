/*
 * Parameterless request whose constructor only assigns the path for fetching ID cards.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDownloadIDCardsRequest extends LYHRequest implements Serializable
{
    public LYHDownloadIDCardsRequest()
    {
        this.path = "/api/user/downloadidcards";

    }
}
