/*
 * Plain text message bean. Processing takes the raw data string unchanged as the text that is
 * shown.
 */
package net.milazo.android.im.bean

class TextMessageBean : UIMessageBean() {
    var text: String? = null

    override fun onGetDisplayString(): String? {
        return text
    }

    override fun onProcessMessage() {
        text = data
    }
}
