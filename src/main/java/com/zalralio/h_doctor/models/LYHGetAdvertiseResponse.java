/*
 * Advertisement reply: a list of LYHAdvertisement entries and a count.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetAdvertiseResponse extends LYHResponse implements Serializable {
    public List<LYHAdvertisement> advs;
    public Number count;
}
