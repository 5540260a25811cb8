/*
 * Shows a full-screen lock over another app and lets it through only after a correct PIN, pattern
 * or fingerprint. onCreate attaches a 1x1 hidden camera preview and may start it. Each onResume
 * reads the locked package from the current intent, resets typed input, and picks the PIN or
 * pattern UI from AppSettings.lockType. A correct entry clears the failure counter, marks the
 * package unlocked and finishes. Each wrong entry shakes the layout and goes through
 * recordFailure, which counts failures in PreferenceHelper and, when intrusion capture is on, asks
 * the camera for a photo that comes back through onPhotoTaken.
 */
package com.sollatro.applock.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import biometric.BiometricManager
import camera.CameraCallback
import camera.CameraConfig
import camera.CameraUtils
import camera.CameraView
import com.andrognito.patternlockview.PatternLockView
import com.sollatro.applock.R
import app.databinding.LockscreenBinding
import app.helpers.ActivityUi
import app.helpers.AppSettings
import app.helpers.AppUtils
import app.helpers.PermissionChecks
import app.helpers.StringResources
import app.helpers.ViewAnimations
import app.manager.AppLockManager
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.sollatro.applock.activity.background.AppLockerPreferences
import org.koin.android.ext.android.inject
import app.intrusion.photo.TakePhotoViewModel
import app.intrusion.saver.PreferenceHelper
import theme.ThemeRegistry

class LockScreen : AppCompatActivity(), CameraCallback {

    private lateinit var binding: LockscreenBinding

    /**
     * Built lazily on first use; the same instance shows the prompt in setupFingerprint and is
     * cancelled in onStop.
     */
    private val biometricManager by lazy { BiometricManager.Builder(this).build() }

    private val vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }

    private val photoViewModel: TakePhotoViewModel by inject()

    /**
     * Stays null if createCameraView throws in onCreate; takeIntrusionPhoto then finds no camera
     * and takes no photo.
     */
    private var cameraView: CameraView? = null

    /**
     * Set by startCamera and cleared by releaseCamera; onResume restarts the camera only while
     * this is non-null.
     */
    private var pendingCameraConfig: CameraConfig? = null
    private var backgroundConfig: CameraConfig? = null

    private var lockCount = 0
    private var lockedPackage = ""
    /**
     * Digits typed so far, compared with AppSettings.pin; cleared by the clear key, by showError
     * and on every resume.
     */
    private var input = ""

    /**
     * Runs on every resume, but setOnClickListener replaces the previous listener, so handlers do
     * not pile up.
     */
    private fun bindKeys() {
        try {
            arrayOf(
                binding.key1, binding.key2, binding.key3,
                binding.key4, binding.key5, binding.key6,
                binding.key7, binding.key8, binding.key9,
                binding.keyOk, binding.key0, binding.keyClear
            ).forEach { it.setOnClickListener { v -> onKeyPressed(v) } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupFingerprint() {
        try {
            // The indicator is hidden when fingerprint is turned off in settings or the device is
            // not ready for it, and no prompt is shown.
            if (!AppSettings.fingerprint ||
                !PermissionChecks.isFingerprintReady(biometricManager)
            ) {
                binding.fingerprintIndicator.visibility = View.INVISIBLE
                return
            }

            binding.fingerprintIndicator.visibility = View.VISIBLE

            val promptInfo = BiometricManager.PromptInfo.Builder(this)
                .setTitle(StringResources.INSTANCE.getResourceString(R.string.app_name))
                .setSubtitle(AppUtils.INSTANCE.getAppLabel(lockedPackage))
                .setDescription(StringResources.INSTANCE.getResourceString(R.string.alert_unlock_using_fingerprint))
                .setNegativeButtonText(StringResources.INSTANCE.getResourceString(R.string.common_cancel))
                .build()

            biometricManager.authenticate(promptInfo, object : BiometricManager.AuthCallback {
                override fun onResult(result: BiometricManager.AuthResult) {
                    // SUCCESS unlocks and ERROR counts as a failed attempt; any other status
                    // leaves the screen unchanged so the user can retry.
                    when (result.status) {
                        BiometricManager.AuthStatus.SUCCESS -> unlockSuccess()
                        BiometricManager.AuthStatus.ERROR -> showError()
                        else -> {}
                    }
                }

                override fun onError(e: Exception) = showError()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupPattern() {
        binding.patternView.apply {
            isTactileFeedbackEnabled = AppSettings.drawHaptic
            setInStealthMode(AppSettings.hideDraw)
        }

        if (AppSettings.lightDot) {
            ViewAnimations.INSTANCE.fadeTo(binding.patternView, 0.1f, 450, 0)
        }
    }

    // Added once, from onCreate: setupPattern runs on every resume.
    private fun listenToPattern() {
        binding.patternView.apply {
            addPatternLockListener(object : PatternLockViewListener {
                override fun onStarted() {}
                override fun onProgress(list: List<PatternLockView.Dot>) {}
                override fun onCleared() {}
                override fun onComplete(list: List<PatternLockView.Dot>) {
                    val drawn = AppUtils.INSTANCE.patternToString(binding.patternView, list)
                    // A match unlocks. A wrong result only counts as a failure when its string is
                    // longer than one character, so a one-character result is ignored and the
                    // pattern is not cleared.
                    when {
                        AppSettings.pattern == drawn -> unlockSuccess()
                        drawn.length > 1 -> showError()
                    }
                }
            })
        }
    }

    private fun setupKeys() {
        val keys = arrayOf(
            binding.key1, binding.key2, binding.key3,
            binding.key4, binding.key5, binding.key6,
            binding.key7, binding.key8, binding.key9,
            binding.keyOk, binding.key0, binding.keyClear
        )

        if (AppSettings.hideClick) {
            // White with zero alpha, i.e. fully transparent
            keys.forEach { it.setBackgroundColor(0x00FFFFFF) }
        }

        // Runs on every resume, so the digit layout changes each time. onKeyPressed reads a key's
        // text, so the typed value follows the label shown on it, not its position; OK and clear
        // are not shuffled.
        if (AppSettings.rearrangeKey) {
            val values = mutableListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
            values.shuffle()
            binding.key1.text = values[0]
            binding.key2.text = values[1]
            binding.key3.text = values[2]
            binding.key4.text = values[3]
            binding.key5.text = values[4]
            binding.key6.text = values[5]
            binding.key7.text = values[6]
            binding.key8.text = values[7]
            binding.key9.text = values[8]
            binding.key0.text = values[9]
        }

        if (AppSettings.lightKey) {
            keys.forEach { ViewAnimations.INSTANCE.fadeTo(it, 0.1f, 450, 0) }
        }
    }

    private fun refreshTheme() = applyTheme()

    private fun onKeyPressed(v: View) {
        vibrateKey()
        val btn = v as Button
        val key = btn.text.toString()
        // OK and clear are recognised only by their texts "DONE" and "X"; any other text is taken
        // as a digit.
        when (key) {
            "DONE" -> {
                // With PIN "1234", typing "1" then DONE does nothing, while "12" then DONE shakes
                // the screen and records a failure; input of one or zero characters is never
                // counted.
                if (AppSettings.pin == input) unlockSuccess()
                else if (input.length > 1) showError()
            }
            "X" -> {
                binding.pinIndicator.text = ""
                input = ""
            }
            else -> {
                binding.pinIndicator.append("•")
                input += btn.text
                // With quick unlock and PIN "1234", the fourth digit unlocks at once without DONE;
                // digits typed after a wrong prefix keep piling up until DONE or clear.
                if (AppSettings.quickUnlock && AppSettings.pin == input) {
                    unlockSuccess()
                }
            }
        }
    }

    private fun readLockedPackage() {
        try {
            // Falls back to this app's own package when the intent has no "packageName" extra;
            // onNewIntent updates the intent so this reads the newest request.
            lockedPackage = intent.getStringExtra("packageName") ?: packageName
            lockCount = 0
            binding.pinIndicator.text = ""
            input = ""
            binding.patternView.clearPattern()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun releaseCamera() {
        try {
            pendingCameraConfig = null
            // Clearing the pending config first stops a later onResume from starting the camera
            // again.
            cameraView?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unlockSuccess() {
        // Resets the failure count so the next run of wrong attempts starts from zero.
        PreferenceHelper.putInt("TIME_ERROR", 0)
        AppLockManager.markUnlocked(lockedPackage)
        finish()
    }

    private fun recordFailure() {
        try {
            val timeError = PreferenceHelper.getInt("TIME_ERROR", 0)
            PreferenceHelper.getInt("TIME_QUESTION", 0)
            // With the default of 3, the stored count goes 0 to 1 to 2 over the first two
            // failures; the third sees 2 == 3 - 1, takes the photo if enabled and resets to 0.
            // With a setting of 1, every failure takes a photo.
            val timeTakePhoto = PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3)

            // Once the allowed number of failures is reached, optionally photograph the intruder and reset
            if (timeError == timeTakePhoto - 1) {
                if (PreferenceHelper.getBoolean("ON_INTRUSION", false)) takeIntrusionPhoto()
                PreferenceHelper.putInt("TIME_ERROR", 0)
                PreferenceHelper.putInt("TIME_QUESTION", 0)
            } else {
                PreferenceHelper.putInt("TIME_ERROR", timeError + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun takeIntrusionPhoto() {
        try {
            // The exception is caught just below, so a missing camera only logs and no photo is
            // taken; the picture arrives later through onPhotoTaken.
            val camera = cameraView
                ?: throw RuntimeException(
                    "Background camera not initialized. Call startCamera() to initialize the camera."
                )
            if (camera.isReady()) {
                camera.takePicture()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyTheme() {
        try {
            val selected = AppLockerPreferences(this).currentTheme()
            // Every theme whose id matches the saved one sets the background; if none matches, the
            // layout keeps its existing background.
            ThemeRegistry.getThemes().forEach { item ->
                if (item.id == selected) {
                    binding.contentLayout.background = item.getGradientDrawable(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun vibrateKey() {
        if (!AppSettings.clickHaptic) return
        // A 20 ms pulse; on API 26 and later it goes through VibrationEffect with alarm-usage
        // audio attributes, and on older versions through the deprecated duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            vibrator.vibrate(effect, audioAttributes)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(20)
        }
    }

    // Attaches a 1x1 camera preview to the activity's root layout so photos can be taken unseen
    private fun createCameraView(): CameraView {
        val view = CameraView(this, this)
        // These params are replaced by the 1x1 params that addView receives below.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Looks at the first child of the decor view, which must be a LinearLayout, RelativeLayout
        // or FrameLayout; anything else throws, and onCreate catches it, leaving cameraView null.
        val root = window.decorView.rootView as ViewGroup
        val child = root.getChildAt(0)

        when (child) {
            is LinearLayout -> child.addView(view, LinearLayout.LayoutParams(1, 1))
            is RelativeLayout -> {
                val params = RelativeLayout.LayoutParams(1, 1)
                // Pins the view to the bottom-left corner.
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                child.addView(view, params)
            }
            is FrameLayout -> child.addView(view, FrameLayout.LayoutParams(1, 1))
            else -> throw RuntimeException(
                "Root view of the activity/fragment cannot be other than Linear/Relative/Frame layout"
            )
        }
        return view
    }

    private fun buildCameraConfig() {
        try {
            // startCamera checks facing 1 against CameraUtils.hasFrontCamera and reports an error
            // when that camera is missing.
            backgroundConfig = CameraConfig()
                .setContext(this)
                .setFacing(1)
                .setWindowType(2006)
                .setWidth(849)
                .setHeight(270)
                .setFormat(0)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showError() {
        try {
            // Shakes the content sideways with a shrinking swing of 25, 15 and then 6 pixels each
            // way over 900 ms before coming back to rest.
            ObjectAnimator.ofFloat(
                binding.contentLayout,
                "translationX",
                0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
            ).apply {
                duration = 900
                start()
            }
            binding.pinIndicator.text = ""
            input = ""
            binding.patternView.clearPattern()
            recordFailure()
            if (AppSettings.flashlight) blinkFlashlight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // One blink of the flashlight, through the camera service's torch mode
    private fun blinkFlashlight() {
        try {
            val cameras = getSystemService(CAMERA_SERVICE) as CameraManager
            // first throws when no camera reports a flash unit; the catch below turns that into a
            // log with no blink.
            val flash = cameras.cameraIdList.first {
                cameras.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
            cameras.setTorchMode(flash, true)
            // Turned off again 300 ms later through the root view's handler; runCatching keeps a
            // failure there, such as a camera now in use, from throwing.
            binding.root.postDelayed({ runCatching { cameras.setTorchMode(flash, false) } }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startCamera(cameraConfig: CameraConfig) {
        try {
            when {
                // A missing CAMERA permission or a missing front camera is reported through
                // onError, which does nothing here, so the camera silently stays off.
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED ->
                    onError(5472)

                cameraConfig.facing == 1 &&
                        !CameraUtils.hasFrontCamera(this) ->
                    onError(8722)

                else -> {
                    // Stored before start so onResume can restart with the same config;
                    // cameraView!! throws when the view was never created, and the catch logs it.
                    pendingCameraConfig = cameraConfig
                    cameraView!!.start(cameraConfig)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the exit animation, matching the zero-animation call at the start of onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onError(code: Int) {}

    // Back goes to the home screen instead of returning to the locked app
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is set because the home screen runs in another task; finishing afterwards keeps
        // the lock screen from staying in the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        // The binding must exist before listenToPattern, which adds the pattern listener once for
        // the life of the activity.
        super.onCreate(savedInstanceState)
        binding = LockscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listenToPattern()

        try {
            // The config and the camera view must both exist before startCamera, which reads
            // backgroundConfig!! and calls cameraView!!.start.
            buildCameraConfig()
            cameraView = createCameraView()
            // The camera is started here only when intrusion capture is turned on and permission
            // is already granted.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                PreferenceHelper.getBoolean("ON_INTRUSION", false)
            ) {
                startCamera(backgroundConfig!!)
            }
            ActivityUi.setFullscreen(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the hidden camera when the activity goes away; a restart after this needs a new
        // startCamera call.
        releaseCamera()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Android calls onNewIntent before onResume, so readLockedPackage then reads the new
        // package instead of the one the activity was started with.
        setIntent(intent)
    }

    // Brings the lock screen's task back to the front when it is being left
    override fun onPause() {
        super.onPause()
        try {
            (applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager)
                .moveTaskToFront(taskId, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Must run first: applyLockType and the fingerprint prompt both use lockedPackage for
            // the icon and subtitle.
            readLockedPackage()
            applyLockType()
            bindKeys()
            refreshTheme()

            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Restarts only a camera that was started before and not released.
                pendingCameraConfig?.let { startCamera(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        // Dismisses any open fingerprint prompt so it does not outlive the lock screen.
        biometricManager.cancel()
        super.onStop()
    }

    override fun onPhotoTaken(bitmap: Bitmap) {
        // Called by the camera view after takePicture; the view model saves the bitmap.
        photoViewModel.savePhoto(bitmap, this)
    }

    private fun applyLockType() {
        binding.iconIndicator.setImageDrawable(AppUtils.INSTANCE.getAppIcon(lockedPackage))

        // Any lock type other than "pin" or "pattern" means no credential is set: a toast is shown
        // and the screen finishes, though the code below still runs first.
        when (AppSettings.lockType) {
            "pin" -> {
                binding.pinIndicator.visibility = View.VISIBLE
                binding.keyContainer.visibility = View.VISIBLE
                binding.patternContainer.visibility = View.GONE
                setupKeys()
                setupFingerprint()
            }
            "pattern" -> {
                binding.pinIndicator.visibility = View.GONE
                binding.keyContainer.visibility = View.GONE
                binding.patternContainer.visibility = View.VISIBLE
                setupPattern()
                setupFingerprint()
            }
            else -> {
                Toast.makeText(
                    this,
                    StringResources.INSTANCE.getResourceString(R.string.error_lockscreen_no_password),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }

        if (AppSettings.darkLockscreen) {
            window.attributes.screenBrightness = 0.05f
        }

        // The cover is shown again on every resume while the setting is on, and a long press hides
        // it until the next resume.
        if (AppSettings.cover) {
            binding.coverLayout.visibility = View.VISIBLE
            binding.coverLayout.setOnLongClickListener {
                binding.coverLayout.visibility = View.GONE
                true
            }
        }
    }
}
