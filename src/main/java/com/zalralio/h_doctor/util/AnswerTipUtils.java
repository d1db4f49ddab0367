package com.zalralio.h_doctor.util;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.constant.PreferenceKeys;

/**
 * Red dots of the daily and weekly answer cards: a dot shows until the card was opened today
 * (daily) or in the current week (weekly). The open times are stored under
 * PreferenceKeys.REDDOT_DAILY_ANSWER_KEY and REDDOT_WEEK_ANSWER_KEY.
 */
public class AnswerTipUtils {

    public static boolean getDailyAnswerTip() {
        return PreferenceStore.getLong(PreferenceKeys.REDDOT_DAILY_ANSWER_KEY) < DateUtil.getTodayZeroInMills();
    }

    public static boolean getWeekAnswerTip() {
        long last = PreferenceStore.getLong(PreferenceKeys.REDDOT_WEEK_ANSWER_KEY);
        long now = System.currentTimeMillis();
        return now - last >= 7L * 24 * 60 * 60 * 1000
                || DateUtil.getWeekIndexInYear(last) != DateUtil.getWeekIndexInYear(now);
    }
}
