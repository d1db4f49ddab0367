/*
 * Response holding a list of disease cases. Each case has a title, a picture, a numeric type and
 * an ID. Both the outer and nested types are serializable, and the nested toString prints all four
 * fields.
 */
package com.zalralio.h_doctor.ui.caselist.more;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;
import java.util.List;

public class DiseaseCasesResponse extends LYHResponse implements Serializable {
    public List<DiseaseCase> diseaseCases;

    public static class DiseaseCase implements Serializable {
        public String title;
        public String pic;
        public Number type;
        public Number id;

        @Override
        public String toString() {
            return "DiseaseCase{" +
                    "title='" + title + '\'' +
                    ", pic='" + pic + '\'' +
                    ", type=" + type +
                    ", id=" + id +
                    '}';
        }
    }
}
