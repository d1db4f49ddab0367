package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class GuidePatientBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public StepInfoDTO step1Info;

        public StepInfoDTO step2Info;

        /**
         * Both steps use this type, so step1Info and step2Info take the same fields. width and
         * height default to 0 when not set.
         */
        public static class StepInfoDTO implements Serializable {
            public String qrCodeUrl;
            public String des1;
            public String des2;
            public String publicAccountName;
            public String tip;
            public int width;
            public int height;

            public String qrCodeUrl2;
            public String tipPicUrl;
        }
    }
}
