/*
 * Short form of an event: id, type, name, picture, status and detail link, with enterprise and
 * purchase numbers as primitive ints that read 0 until set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEventSummary extends LYHCommunicationModel implements Serializable {

    public Integer eventId;
    public Number eventType;
    public String name;
    public String picUrl;
    public Integer  status;
    public String detailUrl;
    public int enterpriseId;

    public int purchasePrice;
    public int purchaseScore;
    public int purchaseCodeEffect;

}
