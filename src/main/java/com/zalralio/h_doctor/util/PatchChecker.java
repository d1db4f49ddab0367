package com.zalralio.h_doctor.util;

import android.content.Context;

/**
 * 是否运行在补丁（热修复）代码上。The app carries no hot-patch mechanism (no patch library is in
 * the build), so the running code is always the installed one and LiveDetailActivity keeps its
 * unpatched layout handling.
 */
public class PatchChecker {

    public static boolean isNotPatch(Context context) {
        return true;
    }
}
