/*
 * Wraps the MMKV key-value store: initialize starts MMKV with error-level logging, registers a
 * handler for its logs and file-damage callbacks, and subscribes to cross-process change notices.
 * The other methods open a store by ID in multi-process mode, so initialize must run first,
 * because MMKV requires initialization before mmkvWithID. onExit releases MMKV at shutdown.
 */
package com.zalralio.h_doctor.ktx.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic

object MmkvManager {

    @JvmStatic
    fun initialize(context: Context) {
        MMKV.initialize(context, MMKVLogLevel.LevelError)
        MMKV.registerHandler(object : MMKVHandler {
            // Returning true sends MMKV's native log output to mmkvLog below instead of MMKV's
            // default logging.
            override fun wantLogRedirecting(): Boolean {
                return true
            }

            override fun mmkvLog(level: MMKVLogLevel?,
                                 file: String?,
                                 line: Int,
                                 function: String?,
                                 message: String?) {
                val sb = java.lang.StringBuilder()
                // No level-specific output is emitted
                when (level) {
                    MMKVLogLevel.LevelDebug -> {}
                    MMKVLogLevel.LevelInfo -> {}
                    MMKVLogLevel.LevelWarning -> {}
                    MMKVLogLevel.LevelError -> {}
                    MMKVLogLevel.LevelNone -> {}
                    else -> {}
                }
                sb.append("<")
                    .append(file)
                    .append(" :")
                    .append(line)
                    .append("::")
                    .append(function)
                    .append("> ")
                    .append(message)
            }

            // On a CRC mismatch, and likewise on a wrong file length below, OnErrorDiscard makes
            // MMKV drop the damaged store's data rather than try to recover it.
            override fun onMMKVCRCCheckFail(mmapID: String?): MMKVRecoverStrategic {
                return MMKVRecoverStrategic.OnErrorDiscard
            }

            override fun onMMKVFileLengthError(mmapID: String?): MMKVRecoverStrategic {
                return MMKVRecoverStrategic.OnErrorDiscard
            }
        })
        // MMKV runs this callback when it finds that another process changed a multi-process
        // store.
        MMKV.registerContentChangeNotify { mmapID -> logContentChange(mmapID) }
    }

    private fun logContentChange(mmapID: String?) {
        val sb = java.lang.StringBuilder()
        sb.append("other process has changed content of : ")
            .append(mmapID)
    }

    @JvmStatic
    fun getSharedPreferences(mmapID: String): SharedPreferences {
        // MMKV implements SharedPreferences, so the instance is returned as is; several processes
        // that use the same mmapID share one store.
        return MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)
    }

    @JvmStatic
    fun clearAll(mmapID: String) {
        MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE).clearAll()
    }

    @JvmStatic
    fun onExit() {
        MMKV.onExit()
    }
}
