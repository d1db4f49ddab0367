/*
 * Response nested three levels deep: a list of per-date groups, each holding a list of duty slots
 * with times, counts and timestamps. Each nested static class implements Serializable, so the
 * nested objects can be serialized along with the response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 获取医生排班详情
 */
public class LYHGetDoctorDutyResponse extends LYHResponse implements Serializable {
    public List<DutyVOSDTO> dutyVOS;

    public static class DutyVOSDTO implements Serializable {
        public String localDate;
        public List<DutysDTO> dutys;

        public static class DutysDTO implements Serializable {
            public int id;
            public String startTime;
            public String endTime;
            public int expectServiceAmount;
            public int acceptedCount;
            /**
             * Stored as its own field; nothing here derives it from expectServiceAmount and
             * acceptedCount.
             */
            public int remainingAmount;
            public long baseUserId;
            public int dayOfWeek;
            public long createTime;
            public long updateTime;
        }
    }
}
