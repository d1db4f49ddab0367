/*
 * Request carrying a list of columnists to subscribe; the constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class SubscribePeerRequest extends LYHRequest implements Serializable {

    public List<Column> Columnists;

    public SubscribePeerRequest() {
        path = "/api/pub/setusercolumnist";
    }

    public static class Column implements Serializable {
        public int ID;
        public int isSubscribe;

        /**
         * The constructor always sets isSubscribe to 1, so every Column built this way asks to
         * subscribe.
         */
        public Column(int ID) {
            this.ID = ID;
            this.isSubscribe = 1;
        }
    }

}
