/*
 * Static lookup that returns a device identifier string for the given context.
 */
package com.ta.utdid2.device;

import android.content.Context;

import support.common.base.text.util.StringUtils;

public class UTDevice {

    public static String getUtdid(Context context) {
        a_2 entity = b_2.b(context);
        // A null entity or an empty f() value falls back to the constant placeholder string.
        return entity != null && !StringUtils.isEmpty(entity.f()) ? entity.f() : "ffffffffffffffffffffffff";
    }

}
