package app.helpers

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's stored settings, one value each, all in the "Settings" preferences file. The key of
 * each value is its property name.
 */
object AppSettings {
    private const val FILE = "Settings"

    /** "pin", "pattern", or null while no lock is set. */
    var lockType: String?
        get() = PrefsHelper.INSTANCE.getString("lockType", FILE, "").ifEmpty { null }
        set(value) = PrefsHelper.INSTANCE.putValue("lockType", FILE, value ?: "")

    var pin: String
        get() = PrefsHelper.INSTANCE.getString("pin", FILE, "")
        set(value) = PrefsHelper.INSTANCE.putValue("pin", FILE, value)

    var pattern: String
        get() = PrefsHelper.INSTANCE.getString("pattern", FILE, "")
        set(value) = PrefsHelper.INSTANCE.putValue("pattern", FILE, value)

    /** Seconds an unlock lasts after the user leaves the app. */
    var lockDelay: Int
        get() = PrefsHelper.INSTANCE.getInt("lockDelay", FILE, 0)
        set(value) = PrefsHelper.INSTANCE.putValue("lockDelay", FILE, value)

    var fingerprint by Flag()
    var clickHaptic by Flag()
    var hideClick by Flag()
    var quickUnlock by Flag()
    var rearrangeKey by Flag()
    var lightKey by Flag()
    var drawHaptic by Flag()
    var hideDraw by Flag()
    var lightDot by Flag()
    var darkLockscreen by Flag()
    var flashlight by Flag()
    var cover by Flag()
    var protectionNotification by Flag()

    private class Flag : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            PrefsHelper.INSTANCE.getBoolean(property.name, FILE, false)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            PrefsHelper.INSTANCE.putValue(property.name, FILE, value)
    }
}
