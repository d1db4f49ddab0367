/*
 * Push service subclass that adds nothing to JCommonService.
 */
package com.zalralio.h_doctor.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
