/*
 * Request that adds, edits or marks deleted a document vote. actionType picks the operation, and
 * voteInfo carries the subject, the assessment answers and the option contents. The field notes
 * say an edit removes the existing options and their contents, and they list the option contents
 * as required on edit again, so an edit sends the whole option set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleDocumentVoteRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作[1-新增,2-编辑,3-标记删除（如果编辑的话，则删除选项及内容）]
    public LYHVoteGroupDetail voteInfo;//投票资料：--新增--对环境和（或）手术等的评估，会员ID，主题（试验环节）,对患者的有利和有害因素分析,提交给伦理委员会批准或管理机构核准前，向患者作过多少医学告知,提交给伦理委员会或管理机构资料中是否包括对患者告知内容,重症医学科/妇产科/护理等医护人员是否参与研究，是否在发表文献名单中,对术后资料分析是否科学恰当,外科/内科主要负责人是否参与研究,是否在发表文献名单中,术后对患者事项安排是否全面合理,医护人员的责任、义务是否写明,选项内容（决议选项内容），项用途（主题、选项、选项内容必填）--编辑--对环境和（或）手术等的评估，会员ID，分组ID（主题关联数据编号），主题（试验环节）,对患者的有利和有害因素分析,提交给伦理委员会批准或管理机构核准前，向患者作过多少医学告知,提交给伦理委员会或管理机构资料中是否包括对患者告知内容,重症医学科/妇产科/护理等医护人员是否参与研究，是否在发表文献名单中,对术后资料分析是否科学恰当,外科/内科主要负责人是否参与研究,是否在发表文献名单中,术后对患者事项安排是否全面合理,医护人员的责任、义务是否写明,选项内容（决议选项内容），项用途（数据编号、主题，选项内容必填）--标记删除--数据编号

    public LYHHandleDocumentVoteRequest() {
        this.path = "/api/vote/handledocumentvote";
    }
}
