/*
 * Picks a short tag for a list item from its labels or channels, returning an empty string
 * whenever no tag applies.
 */
package com.zalralio.h_doctor.util;

import android.text.TextUtils;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;

/**
 * 用于获取列表项的标签
 */
public class ListItemRelateUtil {
    /**
     * For documents, the first label name wins; otherwise the first channel decides. An empty
     * first channel name gives "". A first channel named "综合" defers to a non-empty second channel
     * name and otherwise falls through to "". Any other first channel name is returned. Events
     * return their first channel name, and all other types return "".
     */
    public static String getKeyFragItemLabel(Object object){
        if(object instanceof LYHDocumentItem){
            LYHDocumentItem documentItem = (LYHDocumentItem)object;
            // Every list access is guarded for null, size and null entries, so missing data yields
            // "" rather than an exception.
            if(documentItem.labels != null && documentItem.labels.size() > 0 &&
                    documentItem.labels.get(0) != null && !TextUtils.isEmpty(documentItem.labels.get(0).name)){
                return documentItem.labels.get(0).name;
            }else if(documentItem.channels != null && documentItem.channels.size() > 0 &&
                    documentItem.channels.get(0) != null){
                if(TextUtils.isEmpty(documentItem.channels.get(0).name)){
                    return "";
                }else if(TextUtils.equals(documentItem.channels.get(0).name,"综合")){
                    if(documentItem.channels.size() > 1 && documentItem.channels.get(1) != null &&
                            !TextUtils.isEmpty(documentItem.channels.get(1).name)){
                        return documentItem.channels.get(1).name;
                    }
                }else{
                    return documentItem.channels.get(0).name;
                }
            }
        }else if(object instanceof LYHEventInfo){
            LYHEventInfo eventInfo = (LYHEventInfo)object;
            if(eventInfo.channelList != null && eventInfo.channelList.size() > 0 &&
                    eventInfo.channelList.get(0) != null && !StringUtils.isEmpty(eventInfo.channelList.get(0).name)){
                return eventInfo.channelList.get(0).name;
            }
        }
        return "";
    }
}
