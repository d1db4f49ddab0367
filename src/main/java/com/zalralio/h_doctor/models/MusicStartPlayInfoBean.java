/*
 * Holds the same seven audio fields as MusicData in a separate Serializable bean with matching
 * getter and setter names. The two classes share no common type, so moving data between them means
 * copying each field one by one.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 *<pre>
 * app音频播放信息bean
 *</pre>
 */
public class MusicStartPlayInfoBean implements Serializable {

	/**
	 * Every field starts null; only the setters below assign them.
	 */
	private String audioListURLString;
	
	private String audioTitle;
	
	private String audioURLString;
	
	private String articleTitle;
	
	private String speakerHospital;
	
	private String speakerName;
	
	private String speakerPicURLString;


	public String getArticleTitle() {
		return articleTitle;
	}

	public String getAudioListURLString() {
		return audioListURLString;
	}

	public String getAudioTitle() {
		return audioTitle;
	}

	public String getAudioURLString() {
		return audioURLString;
	}

	public String getSpeakerHospital() {
		return speakerHospital;
	}

	public String getSpeakerName() {
		return speakerName;
	}

	public String getSpeakerPicURLString() {
		return speakerPicURLString;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public void setAudioListURLString(String audioListURLString) {
		this.audioListURLString = audioListURLString;
	}

	public void setAudioTitle(String audioTitle) {
		this.audioTitle = audioTitle;
	}

	public void setAudioURLString(String audioURLString) {
		this.audioURLString = audioURLString;
	}

	public void setSpeakerHospital(String speakerHospital) {
		this.speakerHospital = speakerHospital;
	}

	public void setSpeakerName(String speakerName) {
		this.speakerName = speakerName;
	}

	/**
	 * Like the other setters, this stores the reference unchanged and does no checking.
	 */
	public void setSpeakerPicURLString(String speakerPicURLString) {
		this.speakerPicURLString = speakerPicURLString;
	}


}
