/*
 * Response model for operating statistics: one month of figures in operDataMonth, a benchmark set
 * with identical fields, and dateList entries pairing a display string with an int time. None of
 * the ratios described on the fields is computed in this class.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetOperateDataResponse extends LYHResponse implements Serializable {

    public OperDataMonthBean operDataMonth;
    public BenchmarkValueBean benchmarkValue;
    public List<DateListBean> dateList;

    /**
     * Rates arrive as Strings while counts are ints; to recompute activeDctRate from the counts,
     * cast to double first, since 30/120 in int arithmetic gives 0 rather than 0.25.
     */
    public static class OperDataMonthBean implements Serializable{
        public int totalDctCount; //医生总数：queryType = -1时，返回系统医生总数；queryType=3时，返回团队总数；其他情况，返回所邀请的医生总数
        public int addDctCount;//指定时间当月新增人数
        public int activeDctCount;//活跃人数：指定时间当月活跃医生数
        public String activeDctRate;//活跃比例：activeDctCount/totalDctCount
        public int shareCount;//分享次数
        public int shareAvgReadCount;//人均阅读量：阅读总量/活跃人数
        public String shareAvgReadRate;//人均阅读率：阅读总量/(分享次数*活跃人数)
        public int readFlatCount;//平台阅读量
        public int readEtpCount;//子平台阅读量（用于查看管理员所邀请的医生人均阅读量及人均阅读率）
        public int dctReadCount;//阅读量（查看某医生所阅读文章总数）
    }
    /**
     * Same ten fields as OperDataMonthBean but a separate class, so values must be copied field by
     * field between them.
     */
    public static class BenchmarkValueBean implements Serializable{
        public int totalDctCount; //医生总数：queryType = -1时，返回系统医生总数；queryType=3时，返回团队总数；其他情况，返回所邀请的医生总数
        public int addDctCount;//指定时间当月新增人数
        public int activeDctCount;//活跃人数：指定时间当月活跃医生数
        public String activeDctRate;//活跃比例：activeDctCount/totalDctCount
        public int shareCount;//分享次数
        public int shareAvgReadCount;//人均阅读量：阅读总量/活跃人数
        public String shareAvgReadRate;//人均阅读率：阅读总量/(分享次数*活跃人数)
        public int readFlatCount;//平台阅读量
        public int readEtpCount;//子平台阅读量（用于查看管理员所邀请的医生人均阅读量及人均阅读率）
        public int dctReadCount;//阅读量（查看某医生所阅读文章总数）
    }

    /**
     * queryTime here is an int, the same type as LYHGetOperateDataRequest.queryTime.
     */
    public static class DateListBean implements Serializable{
        public String queryTimeStr;
        public int queryTime;
    }
}
