/*
 * Base class for every chat message bean. It holds the metadata, the decoded props and the raw
 * data and extension strings. Subclasses decode data in onProcessMessage and give their preview
 * text through onGetDisplayString. The type, identification, sender and user details are all read
 * through props, so they are null until props is set. Beans sort by timestamp.
 */
package net.milazo.android.im.bean

import java.io.Serializable

import net.milazo.android.im.message.LIMMessageProps
import net.milazo.android.im.user.LIMUser

abstract class UIMessageBean : Serializable, Comparable<UIMessageBean> {
    var timestamp: Long = 0
    var id: String? = null
    var msgID: String? = null
    var isGroup: Boolean = false
    var isSelf: Boolean = false

    var props: LIMMessageProps? = null
    var data: String? = null
    var extension: String? = null



    abstract fun onGetDisplayString(): String?
    abstract fun onProcessMessage()

    fun getMessageType(): String? {
        return props?.messageType
    }

    fun getMessageIdentification(): String? {
        return props?.messageIdentification
    }

    fun getMessageFrom(): String? {
        return props?.messageFrom
    }

    fun getUser(): LIMUser? {
        return props?.user
    }

    fun getAccount(): String? {
        return getUser()?.imAccount
    }

    fun getUserName(): String? {
        return getUser()?.userName
    }

    fun getUserExtension(): String? {
        return getUser()?.userExtension
    }

    fun getUserPortrait(): String? {
        return getUser()?.userPortrait
    }

    /**
     * A timestamp with exactly 10 digits is taken as seconds, so 1700000000 becomes 1700000000000.
     * Any other length is returned unchanged.
     */
    fun getMilliSecond(): Long {
        return if (this.timestamp.toString().length == 10) this.timestamp * 1000 else this.timestamp
    }

    /**
     * A value with fewer than 11 digits is taken as seconds already. Longer values are divided by
     * 1000, so 1700000000123 gives 1700000000.
     */
    fun getSecond(): Long {
        return if (this.timestamp.toString().length < 11) this.timestamp else this.timestamp / 1000
    }

    override fun toString(): String {
        return "UIMessageBean{" +
                "timestamp=" + timestamp +
                ",id=" + id +
                ",isGroup=" + isGroup +
                ",isSelf=" + isSelf +
                ",props=" + props +
                ",data=" + data +
                ",extension=" + extension +
                '}'
    }

    /**
     * Ordering uses only timestamp, so two different messages with equal timestamps compare as 0.
     */
    override fun compareTo(other: UIMessageBean): Int {
        return if (this.timestamp > other.timestamp) {
            1
        } else if (this.timestamp == other.timestamp) {
            0
        } else {
            -1
        }
    }
}
