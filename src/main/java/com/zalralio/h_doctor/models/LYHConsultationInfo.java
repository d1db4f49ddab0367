/*
 * Holds one consultation record: patient, application and expectation details, attachments in
 * three lists, status codes, order and payment data, evaluations, meeting fields and a permissions
 * bit mask.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConsultationInfo extends LYHCommunicationModel implements Serializable
{
	public Number id;

	public Number category; //0，普通会诊，1，主动加号，2，普通加号

	public String illnessDescription;
	public String diagnosisOpinion;

	public LYHPatientInfo patientInfo;
	public LYHApplicationInfo applicationInfo;
	public LYHExpectInfo expectInfo;

	public Number approveStatus;//0,待审批，1，已审批
	public String dicomUrl;
	public List<LYHAttachmentItem> attachments;
	public List<LYHAttachmentItem>dicoms;
	public List<LYHAttachmentItem> biopsies;

	public Number status;		//1，填写申请，8，发起申请，20，预约，22，支付，25，确认，40，接诊，60，签到，100，开始，120，下机，200，生成会诊意见单，210，生成会诊总结单，220，评价，300,报告回写，320，取消，340，结束
	/**
	 * status holds one code at a time, while status2 is a list, so several of its values can apply
	 * together; look them up by intValue() rather than by equals.
	 */
	public List<Number> status2;      //计价（收费）：2；  支持ios客户端回写：3 ;四川卫计委数据采集：4

	public List<LYHOrderInfo> orderInfo;
	public Number isPayed;
	public Number identityRole; //0：表示患者；1：表示会诊人

	public Number orderSource;
	public String remark;
	public List<LYHUserRateItem> evaluationInfo;

	public Number isInternalFee;
	public String additionalOpinion;
	public String cancelReason;
	public String remark2;
	public String modifyItems;
	public String zoomUrl;
	public String zoomAccount;

	public List<String> imagesUrls;
	public List<String> pathologicReportUrls;
	public Number isInput;

	public String appeal;
    public Number totalFee;

    /**
     * Test a bit with (permissions.intValue() >> n) & 1 after a null check; for example 5 is
     * binary 101, which sets bits 0 and 2.
     */
    public Number permissions;  //bit.0 是否能编辑申请单, bit.1 是否能编辑申请单, bit.2 是否能回复会诊意见  bit.3 是否能编辑发起单
	public Number isSameLeague;  //0 不是, 1 是
}
