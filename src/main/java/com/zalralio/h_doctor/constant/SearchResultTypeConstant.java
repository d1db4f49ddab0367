/*
 * Maps search result tabs to numeric type codes. mTitles and mTitlesType are parallel arrays of 13
 * entries each, and getDestPage turns a type code back into a tab index.
 */
package com.zalralio.h_doctor.Constant;

/** 搜索结果界面:
 * 	按 title 和 titleType 一一对应;
 */
public class SearchResultTypeConstant {

    //综合,文章,公开课,病例,PPT,会议,问答, 指南, 方案, 药品, 分期, 研究, 会诊

    public static String[] mTitles = new String[] {
            "综合",
            "文章",
            "公开课",
            "病例",
            "PPT",
            "会议",
            "问答",
            "指南",
            "方案",
            "药品",
            "分期",
            "研究",
            "会诊",
    };

    public static int[] mTitlesType = {
            130911,
            1,
            2,
            4,
            32768,
            65536,
            64,
            2048,
            8,
            16,
            8192,
            4096,
            131072,
    };

    /**
     * 搜索,综合界面 每个type对应的目标界面
     */
    public static int getDestPage(int type) {
        // A linear scan for the first equal code: type 4 returns index 3, and an unknown type
        // falls back to 0, the first tab.
        int destPage = 0;
        for(int i=0;i<mTitlesType.length;i++){
            if(mTitlesType[i]==type){
                destPage = i;
                break;
            }
        }
        return destPage;
    }

    public static String destPageList = "destPageList";
}
