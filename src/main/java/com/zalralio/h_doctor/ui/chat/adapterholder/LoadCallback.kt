/*
 * Single-method callback whose onLoaded takes no arguments and returns nothing.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

interface LoadCallback {
    fun onLoaded()
}
