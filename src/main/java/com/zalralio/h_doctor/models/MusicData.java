/*
 * Serializable holder for audio playback details: list URL, audio title and URL, article title,
 * and the speaker's hospital, name and picture URL. These are reached only through getters and
 * setters. Each setter stores its argument as given, null included, and no field has a default, so
 * any getter whose field was never set returns null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class MusicData implements Serializable {

	/** "audioListURLString" */
	private String audioListURLString;
	
	/** "audioTitle" */
	private String audioTitle;
	
	/** "audioURLString" */
	private String audioURLString;
	
	/** "articleTitle" */
	private String articleTitle;
	
	/** "speakerHospital" */
	private String speakerHospital;
	
	/** "speakerName" */
	private String speakerName;
	
	/** "speakerPicURLString" */
	private String speakerPicURLString;

	public String getArticleTitle() {
		return articleTitle;
	}

	/**
	 * audioListURLString and audioURLString are separate fields; this getter returns the list one,
	 * not the single audio URL.
	 */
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
	 * Setters do no validation or trimming, so an empty string stays empty rather than becoming
	 * null.
	 */
	public void setSpeakerPicURLString(String speakerPicURLString) {
		this.speakerPicURLString = speakerPicURLString;
	}
	

}
