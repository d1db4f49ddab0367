/*
 * Glide target that hands the loaded bitmap to a callback and keeps no reference to it.
 */
package net.milazo.android.share.sdk

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    private val callback: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        callback(resource)
    }

    /**
     * Left empty because this target stores no bitmap to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
