/*
 * Serializable LYHResponse carrying a nullable ad picture URL, redirect URL and id.
 */
package com.zalralio.h_doctor.models

import java.io.Serializable

data class LYHGetUserAd(var adPicUrl: String?, var adRedirectUrl: String?, var adId: String?) : LYHResponse(), Serializable
