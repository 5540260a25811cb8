/*
 * Status checks that decide whether the lock can run: whether a lock type is chosen, and whether
 * usage access, drawing over other apps and exemption from battery optimisation are granted.
 * isFullyPermitted requires all four. A stored activation flag with a getter and a setter sits
 * alongside them. Each call queries the system or settings again, so results follow grants made in
 * system screens.
 */
package app.helpers

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.os.Process
import android.provider.Settings

import com.sollatro.applock.Applock

import biometric.BiometricManager

object PermissionChecks {

    /**
     * Fetched once, on first use of this object, so the holder's context must already be available
     * by then.
     */
    private val powerManager =
        Applock.holder.context().getSystemService(Context.POWER_SERVICE) as PowerManager

    fun isLockTypeSet(): Boolean {
        return AppSettings.lockType != null
    }

    fun hasUsageStatsPermission(): Boolean {
        val appOpsManager = Applock.holder.context()
            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED counts, so
        // MODE_DEFAULT or MODE_IGNORED both report false.
        val mode = appOpsManager.checkOpNoThrow(
            "android:get_usage_stats",
            Process.myUid(),
            Applock.holder.context().packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun hasOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(Applock.holder.context())
    }

    fun isBatteryOptimizationIgnored(): Boolean {
        return powerManager.isIgnoringBatteryOptimizations("com.sollatro.applock")
    }

    fun hasFlash(): Boolean {
        return Applock.holder.context().packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * All four must hold; && short-circuits, so the later system queries are skipped once an
     * earlier check fails.
     */
    fun isFullyPermitted(): Boolean {
        return isLockTypeSet() && hasUsageStatsPermission() && hasOverlayPermission() && isBatteryOptimizationIgnored()
    }

    fun isActivated(): Boolean {
        // Reads the "activated" key with the same "NP" argument that setActivated writes with, and
        // returns false when it was never stored.
        return PrefsHelper.INSTANCE.getBoolean("activated", "NP", false)
    }

    fun setActivated(activated: Boolean) {
        PrefsHelper.INSTANCE.putValue("activated", "NP", activated)
    }

    fun isFingerprintReady(biometricManager: BiometricManager): Boolean {
        // Needs fingerprint hardware, at least one enrolled fingerprint and a chosen lock type, so
        // enrolled fingerprints alone are not enough.
        return biometricManager.isHardwareDetected() && biometricManager.hasEnrolledFingerprints() && isLockTypeSet()
    }
}
