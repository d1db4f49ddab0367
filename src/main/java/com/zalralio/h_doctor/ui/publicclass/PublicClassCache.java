/*
 * Extends NewBaseCache under the fixed name "PublicClassCache" and exposes two string path
 * constants, "channel" and "banner".
 */
package com.zalralio.h_doctor.ui.publicclass;

import com.zalralio.h_doctor.util.NewBaseCache;

public class PublicClassCache extends NewBaseCache {


    public static final String PATH_CHANNEL = "channel";
    public static final String PATH_BANNER = "banner";


    public PublicClassCache() {
        // Every instance passes this same literal name to the NewBaseCache constructor.
        super("PublicClassCache");
    }
}
