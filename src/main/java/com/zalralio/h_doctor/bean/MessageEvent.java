/*
 * Serializable holder of text, id and an int action code, which are null, null and 0 when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class MessageEvent implements Serializable {
        public String text;
        public String id;
        public int action;//0：进入首页修改完患者后更新 其他：
}
