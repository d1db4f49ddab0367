package com.zalralio.h_doctor.ui.chat

/**
 * Gives the text passed on with an IM SDK error. Its callers hand over only the code and the SDK's
 * description, and no code-to-text table follows from them, so the description passes through.
 */
object ImErrorConverter {

    @JvmStatic
    fun convertIMError(code: Int, desc: String): String {
        return desc
    }
}
