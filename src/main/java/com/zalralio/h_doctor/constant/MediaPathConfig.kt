/*
 * Holds relative directory names for picture storage plus one absolute audio directory path, all
 * exposed to Java as plain mutable fields.
 */
package com.zalralio.h_doctor.constant

import com.zalralio.h_doctor.HDoctorApplication

/**
 * @description 自定义配置录音、拍照、图片选择保存路径
 */
object MediaPathConfig {

    @JvmField
    var picUploadDir = "LYH/PicUpLoad"

    @JvmField
    var takePhotoDir = "$picUploadDir/TakePhoto"

    @JvmField
    var galleryDir = "$picUploadDir/Gallery"

    @JvmField
    var webPicDir = "LYH/WebPic"

    @JvmField
    var audioDir: String? = null

    @JvmField
    var faceDir = "LYH/Face"

    init {
        // Runs on first access to the object; audioDir stays null when getExternalFilesDir returns
        // null.
        audioDir = HDoctorApplication.getAppContext().getExternalFilesDir("LYH/audio")?.absolutePath
    }
}
