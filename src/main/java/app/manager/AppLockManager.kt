package app.manager

import android.content.Context
import app.helpers.AppSettings
import com.sollatro.applock.Applock
import java.util.concurrent.ConcurrentHashMap

/**
 * Unlocks given on the lock screen. Each unlocked package maps to the time its unlock runs out;
 * Long.MAX_VALUE while the app is in front. Every change is written to preferences at once, so
 * the service's load() sees what the lock screen wrote.
 */
object AppLockManager {
    private val unlocks = ConcurrentHashMap<String, Long>()

    init {
        load()
    }

    private fun prefs() = Applock.context.getSharedPreferences("Unlocks", Context.MODE_PRIVATE)

    fun markUnlocked(packageName: String) = unlock(packageName)

    fun unlock(packageName: String) {
        unlocks[packageName] = Long.MAX_VALUE
        save()
    }

    /** The unlock of packageName runs out delaySeconds from now. */
    fun lock(packageName: String, delaySeconds: Int) {
        unlocks[packageName] = System.currentTimeMillis() + delaySeconds * 1000L
        save()
    }

    /** True while packageName holds an unlock that has not run out. */
    fun isUnlocked(packageName: String): Boolean =
        (unlocks[packageName] ?: 0L) > System.currentTimeMillis()

    fun isPackageExcluded(packageName: String): Boolean = isUnlocked(packageName)

    /** Drops this app's own unlock. */
    fun release() {
        unlocks.remove(Applock.context.packageName)
        save()
    }

    /** Shortens running-out unlocks to the current lock delay. */
    fun refreshLock() {
        val latest = System.currentTimeMillis() + AppSettings.lockDelay * 1000L
        for ((packageName, until) in unlocks) {
            if (until != Long.MAX_VALUE && until > latest) unlocks[packageName] = latest
        }
        save()
    }

    fun load() {
        unlocks.clear()
        for ((packageName, until) in prefs().all) {
            if (until is Long) unlocks[packageName] = until
        }
    }

    fun save() {
        val editor = prefs().edit().clear()
        for ((packageName, until) in unlocks) editor.putLong(packageName, until)
        editor.apply()
    }
}
