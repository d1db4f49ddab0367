/*
 * Request model that sends both the columnist and the channel lists in one call to the
 * set-user-config path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetUserConfigRequest extends LYHRequest implements Serializable {
    public List<LYHColumnistItem> Columnists;
    public List<LYHChannelType> channels;

    public LYHSetUserConfigRequest() {
      super();
      this.path = "/api/pub/setuserconfig";
    }
}
