/*
 * One question of a DT activity, tied to it by dtId, holding its content, the user's answer, the
 * right answer as text, the reasoning and a linked document.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDTQuestionItem extends LYHCommunicationModel implements Serializable
{
	public Number id;
	public Number dtId;
	public Number score;
	public Number questionType;//0单选1多选
	public String content;
	public String pic;
	public String title;

	public String answerReason;
    public String userAnswer;
	public String rightAnswer;
	
	public LYHDocumentItem docInfo;
}
