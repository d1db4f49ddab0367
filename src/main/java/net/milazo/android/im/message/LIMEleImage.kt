/*
 * Image element of a message: width, height and URL, plus format, type and size.
 */
package net.milazo.android.im.message

import java.io.Serializable

public data class LIMEleImage @JvmOverloads constructor(
    var Width:Int? = 0 ,                 ///< 图片宽度
    var Height:Int? = 0 ,                ///< 图片高度
    var ImgUrl:String = ""           ///< 图片URL
): Serializable {
    /**
     * Body properties are left out of the data-class equals, hashCode, toString and copy.
     */
    var Format:Int? = 0                  ///< 图片格式
    var Type:Int? = 0                    ///< 图片类型
    var Size:Int? = 0                    ///< 图片文件大小
}
