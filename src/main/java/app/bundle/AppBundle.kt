package app.bundle

import android.graphics.drawable.Drawable

/** An app in the apps list; isEnabled is whether it is locked. */
class AppBundle(val icon: Drawable, val label: String, val packageName: String, var isEnabled: Boolean)
