/*
 * Converts chat message JSON objects into beans: parseDigtalLinkExtra fills a DigatalMsgExtraBean
 * from nine keys, and parseDigtalUser builds a MsgUserBean from four. Each key is read only when
 * present, so a missing key gives 0 or an empty string instead of an exception. A key that is
 * present but cannot be converted still throws JSONException to the caller.
 */
package com.zalralio.h_doctor.bean.rongyun;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DigitalMsgParser {

    /**
     * For example, an object holding only welfareType 2 yields a bean with welfareType 2, with
     * msgId, amount and endTime at 0 and every string field empty.
     */
    public static DigatalMsgExtraBean parseDigtalLinkExtra(JSONObject jsonObject) throws JSONException {
        long msgId = jsonObject.has("msgId")? jsonObject.getLong("msgId") : 0;
        int hasWelfare = jsonObject.has("hasWelfare")? jsonObject.getInt("hasWelfare") : 0;

        int welfareType = jsonObject.has("welfareType")? jsonObject.getInt("welfareType") : 0;
        int welfareStatus = jsonObject.has("welfareStatus")? jsonObject.getInt("welfareStatus") : 0;

        long amount = jsonObject.has("amount")?jsonObject.getLong("amount") : 0;
        String welfareDesc = jsonObject.has("welfareDesc")?jsonObject.getString("welfareDesc") : "";
        String scoreCode = jsonObject.has("scoreCode")?jsonObject.getString("scoreCode") : "";
        // The JSON key is actionUrl, but the value is held in a local named url and stored through
        // setActionUrl.
        String url = jsonObject.has("actionUrl")?jsonObject.getString("actionUrl") : "";
        long endTime = jsonObject.has("endTime")?jsonObject.getLong("endTime") : 0;

        DigatalMsgExtraBean bean = new DigatalMsgExtraBean();
        bean.setMsgId(msgId);
        bean.setHasWelfare(hasWelfare);
        bean.setWelfareType(welfareType);
        bean.setWelfareStatus(welfareStatus);
        bean.setAmount(amount);
        bean.setWelfareDesc(welfareDesc);
        bean.setScoreCode(scoreCode);
        bean.setActionUrl(url);
        bean.setEndTime(endTime);
        return bean;
    }

    public static MsgUserBean parseDigtalUser(JSONObject jsonObject) throws JSONException {
        String id = jsonObject.has("id")?jsonObject.getString("id") : "";
        String name = jsonObject.has("name")?jsonObject.getString("name") : "";
        String icon = jsonObject.has("icon")?jsonObject.getString("icon") : "";
        String extra = jsonObject.has("extra")?jsonObject.getString("extra") : "";
        return new MsgUserBean(id,name,icon,extra);
    }

}
