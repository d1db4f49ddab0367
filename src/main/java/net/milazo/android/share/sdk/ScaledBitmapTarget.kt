/*
 * Glide target that hands the finished bitmap to a callback; any resizing comes from the request's
 * options, not from this class.
 */
package net.milazo.android.share.sdk

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ScaledBitmapTarget(
    private val callback: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        callback(resource)
    }

    /**
     * Left empty because no bitmap reference is kept here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
