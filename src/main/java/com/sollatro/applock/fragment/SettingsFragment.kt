/*
 * Shows the app lock's settings screen and lets the user change them. Each tap handler either
 * flips a flag in AppSettings and then calls updateViews, or opens another screen or dialog.
 * updateViews reads every setting again and pushes it into the bound switches. It also runs in
 * onResume, so values changed in the PIN, pattern, backgrounds or device-admin screens show up on
 * return. AppSettings holds the shared state and the views only mirror it, except the
 * prevent-uninstall switch, which reads DevicePolicyManager using the nested DeviceAdminHelper as
 * the admin component.
 */
package com.sollatro.applock.fragment

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment
import biometric.BiometricManager
import app.databinding.SettingsFragmentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.helpers.ActivityUi
import app.helpers.AppSettings
import app.helpers.PermissionChecks
import app.helpers.StringResources
import app.manager.AppLockManager
import com.sollatro.applock.R
import com.sollatro.applock.activity.PatternActivity
import com.sollatro.applock.activity.PinActivity
import com.sollatro.applock.activity.background.BackgroundsActivity
import com.sollatro.applock.activity.intrusion.activity.IntrusionAlertActivity

/**
 * Holds no settings of its own besides lazily built system handles; every persistent value is read
 * from and written to AppSettings.
 */
class SettingsFragment : Fragment() {

    /**
     * Set in onCreateView; onViewCreated, onResume and every handler read it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: SettingsFragmentBinding

    /**
     * Built on first use, which is the first tap that tries to enable fingerprint; requireContext
     * throws if the fragment is detached at that moment.
     */
    private val biometricManager: BiometricManager by lazy {
        BiometricManager.Builder(requireContext()).build()
    }

    /**
     * Also lazy; first touched by updateViews from onResume, while the fragment is attached.
     */
    private val devicePolicyManager by lazy {
        requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }

    /**
     * Names the nested DeviceAdminHelper receiver; this one instance is used to query, request and
     * remove device admin, so all three calls refer to the same component.
     */
    private val adminComponent by lazy {
        ComponentName(requireContext(), DeviceAdminHelper::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SettingsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so settings changed in activities opened from here
        // are read again before the user sees them.
        updateViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are bound once per view; they call updateViews, which relies on binding
        // already being set by onCreateView.
        bindListeners()
    }

    private fun updateViews() {
        // Compared against the literal strings "pin" and "pattern"; any other value, including
        // null, matches neither branch and leaves both checks and both extra-settings containers
        // as they were.
        if (AppSettings.lockType == "pin") {
            binding.lockTypePin.setChecked(true)
            binding.lockTypePattern.setChecked(false)
            binding.pinAdditionalSettingsContainer.setVisibility(View.VISIBLE)
            binding.patternAdditionalSettingsContainer.setVisibility(View.GONE)
        } else if (AppSettings.lockType == "pattern") {
            binding.lockTypePin.setChecked(false)
            binding.lockTypePattern.setChecked(true)
            binding.pinAdditionalSettingsContainer.setVisibility(View.GONE)
            binding.patternAdditionalSettingsContainer.setVisibility(View.VISIBLE)
        }
        // Fingerprint is a separate flag, so it can show as checked alongside either lock type.
        binding.lockTypeFingerprint.setChecked(AppSettings.fingerprint)

        binding.pinClickHapticButton.setChecked(AppSettings.clickHaptic)
        binding.pinHideClickButton.setChecked(AppSettings.hideClick)
        binding.pinQuickUnlockButton.setChecked(AppSettings.quickUnlock)
        binding.pinRearrangeKeyButton.setChecked(AppSettings.rearrangeKey)
        binding.pinLightKeyButton.setChecked(AppSettings.lightKey)

        binding.patternDrawHapticButton.setChecked(AppSettings.drawHaptic)
        binding.patternHideDrawButton.setChecked(AppSettings.hideDraw)
        binding.patternLightDotButton.setChecked(AppSettings.lightDot)

        // Not stored in AppSettings: the live admin state is asked for each time, so admin revoked
        // from system settings shows up on the next resume.
        binding.preventUninstallButton.setChecked(devicePolicyManager.isAdminActive(adminComponent))
        binding.darkLockscreenButton.setChecked(AppSettings.darkLockscreen)
        binding.watchFailButton.setChecked(AppSettings.flashlight)

        binding.securityCoverButton.setChecked(AppSettings.cover)
        binding.protectionNotificationButton.setChecked(AppSettings.protectionNotification)
        binding.lockDelayButton.apply {
            // Zero means no delay and unchecks the row. Example: lockDelay 30 gives the
            // description "30" followed by the seconds string; 900 is shown as "900" plus that
            // same string, not in minutes.
            if (AppSettings.lockDelay == 0) {
                setChecked(false)
                setDescription(StringResources.INSTANCE.getResourceString(R.string.common_none))
            } else {
                setChecked(true)
                setDescription(
                    "${AppSettings.lockDelay}${
                        StringResources.INSTANCE.getResourceString(R.string.common_seconds)
                    }"
                )
            }
        }
    }

    /**
     * Each row routes to its own handler with the tapped view; only onAutoLockClick uses that
     * view, as the popup anchor.
     */
    private fun bindListeners() {
        binding.lockTypePin.setOnClickListener {
            onPinClick(
                it
            )
        }
        binding.lockTypePattern.setOnClickListener {
            onPatternClick(
                it
            )
        }
        binding.lockTypeFingerprint.setOnClickListener {
            onFingerprintClick(
                it
            )
        }
        binding.pinClickHapticButton.setOnClickListener {
            onClickHapticClick(
                it
            )
        }
        binding.pinHideClickButton.setOnClickListener {
            onHideClickClick(
                it
            )
        }
        binding.pinQuickUnlockButton.setOnClickListener {
            onQuickUnlockClick(
                it
            )
        }
        binding.pinRearrangeKeyButton.setOnClickListener {
            onRearrangeKeyClick(
                it
            )
        }
        binding.pinLightKeyButton.setOnClickListener {
            onLightKeyClick(
                it
            )
        }
        binding.patternDrawHapticButton.setOnClickListener {
            onDrawHapticClick(
                it
            )
        }
        binding.patternHideDrawButton.setOnClickListener {
            onHideDrawClick(
                it
            )
        }
        binding.patternLightDotButton.setOnClickListener {
            onLightDotClick(
                it
            )
        }
        binding.preventUninstallButton.setOnClickListener {
            onDeviceAdminClick(
                it
            )
        }
        binding.darkLockscreenButton.setOnClickListener {
            onDarkLockscreenClick(
                it
            )
        }
        binding.watchFailButton.setOnClickListener {
            onFlashlightClick(
                it
            )
        }
        binding.intrusionAlertButton.setOnClickListener {
            onIntrusionClick(
                it
            )
        }
        binding.securityCoverButton.setOnClickListener {
            onCoverClick(
                it
            )
        }
        binding.protectionNotificationButton.setOnClickListener {
            onProtectionNotificationClick(
                it
            )
        }
        binding.lockDelayButton.setOnClickListener { onAutoLockClick(it) }
        binding.themeButton.setOnClickListener { onBackgroundsClick(it) }
    }

    /**
     * Opens the PIN screen; any lockType change made there is picked up by onResume.
     */
    private fun onPinClick(view: View?) {
        ActivityUi.navigateWithTitle(requireActivity(), PinActivity::class.java)
    }

    private fun onPatternClick(view: View?) {
        ActivityUi.navigateWithTitle(requireActivity(), PatternActivity::class.java)
    }

    /**
     * Enabling passes three checks in order: hardware, enrolled fingerprints, then an existing
     * lock type. A failed check shows a long toast and returns before updateViews, so the flag
     * stays false. Disabling has no checks.
     */
    private fun onFingerprintClick(view: View) {
        if (!AppSettings.fingerprint) {
            if (!biometricManager.isHardwareDetected()) {
                Toast.makeText(
                    context,
                    getString(R.string.error_fingerprint_no_hardware),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            if (!biometricManager.hasEnrolledFingerprints()) {
                Toast.makeText(
                    context,
                    getString(R.string.error_fingerprint_not_enrolled),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // Refuses while lockType is null, so fingerprint is only switched on once a lock type
            // has a value.
            if (AppSettings.lockType == null) {
                Toast.makeText(
                    context,
                    getString(R.string.error_fingerprint_no_password),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            AppSettings.fingerprint = true
        } else {
            AppSettings.fingerprint = false
        }
        updateViews()
    }

    /**
     * Flips the flag and redraws from AppSettings; the other plain toggles below follow the same
     * two steps.
     */
    private fun onClickHapticClick(view: View?) {
        AppSettings.clickHaptic = !AppSettings.clickHaptic
        updateViews()
    }

    private fun onHideClickClick(view: View?) {
        AppSettings.hideClick = !AppSettings.hideClick
        updateViews()
    }

    private fun onQuickUnlockClick(view: View?) {
        AppSettings.quickUnlock = !AppSettings.quickUnlock
        updateViews()
    }

    private fun onRearrangeKeyClick(view: View?) {
        AppSettings.rearrangeKey = !AppSettings.rearrangeKey
        updateViews()
    }

    private fun onLightKeyClick(view: View?) {
        AppSettings.lightKey = !AppSettings.lightKey
        updateViews()
    }

    private fun onDrawHapticClick(view: View?) {
        AppSettings.drawHaptic = !AppSettings.drawHaptic
        updateViews()
    }

    private fun onHideDrawClick(view: View?) {
        AppSettings.hideDraw = !AppSettings.hideDraw
        updateViews()
    }

    private fun onLightDotClick(view: View?) {
        AppSettings.lightDot = !AppSettings.lightDot
        updateViews()
    }

    private fun onDeviceAdminClick(view: View?) {
        // Reads the live admin state, not the switch, to choose between the release dialog and the
        // grant dialog.
        if (devicePolicyManager.isAdminActive(adminComponent)) {
            val builder: MaterialAlertDialogBuilder =
                MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle)
            builder.setMessage(getString(R.string.alert_release_admin))
            builder.setPositiveButton(
                getString(R.string.common_release),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    devicePolicyManager.removeActiveAdmin(adminComponent)
                    // Sets this one switch directly, since closing the dialog does not trigger
                    // onResume and so updateViews would not run.
                    binding.preventUninstallButton.setChecked(false)
                })
            // A null listener only dismisses the dialog and changes nothing.
            builder.setNegativeButton(getString(R.string.common_cancel), null)
            builder.show()
        } else {
            val builder: MaterialAlertDialogBuilder =
                MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle)
            builder.setTitle(getString(R.string.permission_device_admin_title))
            builder.setMessage(getString(R.string.permission_device_admin_message))
            builder.setPositiveButton(
                getString(R.string.common_grant),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    val intent: Intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    // EXTRA_DEVICE_ADMIN names the receiver to activate, and EXTRA_ADD_EXPLANATION
                    // supplies the text the system screen shows to the user.
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent
                    )
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        getString(R.string.permission_device_admin_message)
                    )
                    // The switch is not touched here; the outcome is read from DevicePolicyManager
                    // when onResume runs after the system screen closes.
                    startActivity(intent)
                })
            builder.setNegativeButton(getString(R.string.common_cancel), null)
            builder.show()
        }
    }

    private fun onDarkLockscreenClick(view: View?) {
        AppSettings.darkLockscreen = !AppSettings.darkLockscreen
        updateViews()
    }

    private fun onFlashlightClick(view: View?) {
        // Turning off needs no check. Turning on first requires a flash unit; without one a short
        // toast appears and the flag stays false.
        if (AppSettings.flashlight) {
            AppSettings.flashlight = false
        } else {
            if (!PermissionChecks.hasFlash()) {
                Toast.makeText(
                    activity,
                    StringResources.INSTANCE.getResourceString(R.string.error_flash_not_supported),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            AppSettings.flashlight = true
        }
        updateViews()
    }

    private fun onIntrusionClick(view: View?) {
        ActivityUi.navigateWithTitle(requireActivity(), IntrusionAlertActivity::class.java)
    }

    private fun onCoverClick(view: View?) {
        AppSettings.cover = !AppSettings.cover
        updateViews()
    }

    private fun onProtectionNotificationClick(view: View?) {
        AppSettings.protectionNotification = !AppSettings.protectionNotification
        updateViews()
    }

    private fun onAutoLockClick(view: View) {
        // Anchored to the tapped row. The titles come from the same string resources that
        // onAutoLockItemSelected compares against, so a new option has to be added in both places
        // with a matching delay.
        val menu: PopupMenu = PopupMenu(context, view)
        menu.getMenu().add(StringResources.INSTANCE.getResourceString(R.string.common_none))
        menu.getMenu().add(StringResources.INSTANCE.getResourceString(R.string.fifteen_sec))
        menu.getMenu().add(StringResources.INSTANCE.getResourceString(R.string.thirty_sec))
        menu.getMenu().add(StringResources.INSTANCE.getResourceString(R.string.one_min))
        menu.getMenu().add(StringResources.INSTANCE.getResourceString(R.string.fifteen_min))
        menu.getMenu().add(StringResources.INSTANCE.getResourceString(R.string.thirty_min))
        // item!! assumes the popup always passes a non-null item.
        menu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem? ->
            onAutoLockItemSelected(
                item!!
            )
        })
        menu.show()
    }

    // Maps the chosen menu title to a lock delay in seconds
    private fun onAutoLockItemSelected(item: MenuItem): Boolean {
        // Matching is by displayed text, so the six strings must stay distinct. Example: choosing
        // the thirty_sec title stores 30, and a title that matches none of them stores 0.
        val title: String = item.getTitle().toString()
        if (title == StringResources.INSTANCE.getResourceString(R.string.common_none)) AppSettings.lockDelay =
            0
        else if (title == StringResources.INSTANCE.getResourceString(R.string.fifteen_sec)) AppSettings.lockDelay =
            15
        else if (title == StringResources.INSTANCE.getResourceString(R.string.thirty_sec)) AppSettings.lockDelay =
            30
        else if (title == StringResources.INSTANCE.getResourceString(R.string.one_min)) AppSettings.lockDelay =
            60
        else if (title == StringResources.INSTANCE.getResourceString(R.string.fifteen_min)) AppSettings.lockDelay =
            900
        else if (title == StringResources.INSTANCE.getResourceString(R.string.thirty_min)) AppSettings.lockDelay =
            1800
        else AppSettings.lockDelay = 0
        // Redraws first so the row shows the stored delay, then calls AppLockManager.refreshLock
        // once lockDelay already holds the new value.
        updateViews()
        AppLockManager.refreshLock()
        // Returning true marks the menu click as handled.
        return true
    }

    private fun onBackgroundsClick(view: View?) {
        ActivityUi.navigateWithTitle(requireActivity(), BackgroundsActivity::class.java)
    }


    /**
     * Both callbacks are empty; the class only supplies the component that adminComponent names
     * when querying, requesting or removing admin.
     */
    class DeviceAdminHelper : DeviceAdminReceiver() {
        override fun onEnabled(context: Context, intent: Intent) {
        }

        override fun onDisabled(context: Context, intent: Intent) {
        }
    }
}
