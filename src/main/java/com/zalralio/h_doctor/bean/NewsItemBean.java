/*
 * News item adding nothing beyond the inherited level, name and description fields.
 */
package com.zalralio.h_doctor.bean;

public class NewsItemBean extends BaseItemBean {
}
