/*
 * Resolves colors, dimensions, drawables and strings through the application-wide Applock.context,
 * so callers need no Context of their own.
 */
package com.sollatro.applock.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sollatro.applock.Applock

object ResourceUtil {
    fun getColor(resource: Int): Int {
        return ResourcesCompat.getColor(Applock.context.resources, resource, null)
    }

    /**
     * The result is in pixels, scaled from the resource's declared unit for the current display.
     */
    fun getDimen(resource: Int): Float {
        return Applock.context.resources.getDimension(resource)
    }

    fun getDrawable(resource: Int): Drawable? {
        return ContextCompat.getDrawable(Applock.context, resource)
    }

    fun getString(resource: Int): String {
        return Applock.context.resources.getString(resource)
    }
}
