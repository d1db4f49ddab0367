package com.zalralio.h_doctor.models;

import java.io.Serializable;

//提现的响应
public class LYHWithdrawPayMoneyResponse extends LYHResponse implements Serializable {
}
