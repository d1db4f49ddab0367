/*
 * Holds a list of ItemsDTO entries, each with link, name and url strings, an index and an
 * effective flag; it does not extend LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetCommonityExtraListponse implements Serializable {

    public List<ItemsDTO> items;

    public static class ItemsDTO implements Serializable {
        public String  link;
        public String  name;
        public String  url;
        public int index;
        public Boolean effective;
    }
}
