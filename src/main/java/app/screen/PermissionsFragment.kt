/*
 * Setup wizard screen that takes the user through the grants the lock needs: picking a PIN or
 * pattern, usage access, drawing over other apps and exemption from battery optimisation, plus a
 * notification permission prompt on Android 13 and later. Each button opens the matching picker or
 * system settings page. Those pages take the user out of this screen, so onResume calls
 * updateToggles, which sets each toggle from PermissionChecks and shows the start button only once
 * isFullyPermitted passes. Pressing start turns the protector on and hands control to
 * MainActivity.home.
 */
package app.screen

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.databinding.WizardBinding
import app.helpers.ActivityUi
import app.helpers.PermissionChecks
import app.helpers.ServiceToggle
import app.helpers.StringResources

import com.sollatro.applock.R
import com.sollatro.applock.activity.MainActivity
import com.sollatro.applock.activity.PatternActivity
import com.sollatro.applock.activity.PinActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, which is why listeners are wired in
     * onViewCreated.
     */
    private lateinit var binding: WizardBinding
    /**
     * Request code for the notification request; because the request goes through the host
     * activity, any result is delivered to that activity.
     */
    private val requestCode = 2

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions return without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(permission),
                requestCode
            )
        }
    }

    /**
     * BatteryLife lint flags ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS; the intent itself is
     * built in openBatteryOptimizationSettings, reached from a listener set here.
     */
    @SuppressLint("BatteryLife")
    private fun setupClickListeners() {
        binding.essentialPasswordButton.setOnClickListener { showLockTypeDialog(it) }
        binding.essentialUsageStatsPermissionButton.setOnClickListener { openUsageAccessSettings(it) }
        binding.essentialOverlayPermissionButton.setOnClickListener { openOverlaySettings(it) }
        binding.disableBatteryPermissionButton.setOnClickListener { showBatteryOptimizationDialog(it) }
        binding.startButton.setOnClickListener { navigateHome(it) }
    }

    private fun showLockTypeDialog(view: View?) {
        try {
            // Any exception while building or showing the dialog is caught and only logged, so a
            // failure leaves the wizard unchanged.
            AlertDialog.Builder(context, R.style.AlertDialogStyle2).apply {
                setTitle(StringResources.INSTANCE.getResourceString(R.string.alert_select_password_type))
                val modes = arrayOf(
                    StringResources.INSTANCE.getResourceString(R.string.name_pin),
                    StringResources.INSTANCE.getResourceString(R.string.name_pattern)
                )
                // which is the tapped item's index: 0 for PIN and 1 for pattern, matching the
                // order of modes.
                setItems(modes) { _, which -> onLockTypeSelected(which) }
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onLockTypeSelected(which: Int) {
        when (which) {
            // The chosen lock screen receives this screen's title and a shared title transition;
            // updateToggles picks up a newly set lock type on the next onResume.
            0 -> ActivityUi.navigateWithTitle(requireActivity(), PinActivity::class.java)
            1 -> ActivityUi.navigateWithTitle(requireActivity(), PatternActivity::class.java)
        }
    }

    private fun openUsageAccessSettings(view: View?) {
        try {
            // Opens the usage-access page with this package's URI first; if no activity handles
            // that form, the catch shows a toast saying what to enable and opens the page without
            // the URI.
            startActivity(
                Intent(
                    Settings.ACTION_USAGE_ACCESS_SETTINGS,
                    Uri.parse("package:${requireActivity().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                StringResources.INSTANCE.getResourceString(R.string.alert_usage_stats_permission),
                Toast.LENGTH_LONG
            ).show()
            startActivity(
                Intent(
                    Settings.ACTION_USAGE_ACCESS_SETTINGS
                )
            )
        }
    }

    private fun openOverlaySettings(view: View?) {
        try {
            // Same two-step approach as usage access: the package-scoped overlay page first, then
            // a toast and the unscoped page if nothing handles it.
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireActivity().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                StringResources.INSTANCE.getResourceString(R.string.alert_overlay_permission),
                Toast.LENGTH_LONG
            ).show()
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                )
            )
        }
    }

    private fun showBatteryOptimizationDialog(view: View?) {
        try {
            val uiManager =
                requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Wrapped in try so a failure getting the service or showing the dialog is logged
            // rather than crashing the wizard.
            MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle).apply {
                setTitle(R.string.disable_battery_optimization)
                setMessage(R.string.disable_battery_optimization_msg)
                // The settings shortcut is only offered on devices in the normal UI mode
                if (uiManager.currentModeType == Configuration.UI_MODE_TYPE_NORMAL) {
                    // Inside apply, this is the dialog builder; it is passed on so the error toast
                    // can use its context.
                    setPositiveButton(R.string.action_open_settings) { dialog, which ->
                        openBatteryOptimizationSettings(this, dialog, which)
                    }
                }
                create().show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openBatteryOptimizationSettings(
        builder: MaterialAlertDialogBuilder,
        dialog: DialogInterface,
        which: Int
    ) {
        // Asks the system directly to exempt the fixed package name; when no activity handles the
        // request, a toast reports the error instead of crashing.
        Intent().apply {
            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            data = Uri.parse("package:com.sollatro.applock")
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    builder.context,
                    getString(R.string.optimization_settings_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun navigateHome(view: View) {
        // Enables the protector before leaving; the cast requires the host activity to be
        // MainActivity.
        ServiceToggle.INSTANCE.setProtectorEnabled(true)
        (activity as MainActivity).home(view)
    }

    private fun updateToggles() {
        binding.essentialPasswordButton.setChecked(PermissionChecks.isLockTypeSet())
        binding.essentialUsageStatsPermissionButton.setChecked(
            PermissionChecks.hasUsageStatsPermission())
        binding.essentialOverlayPermissionButton.setChecked(PermissionChecks.hasOverlayPermission())
        binding.disableBatteryPermissionButton.setChecked(
            PermissionChecks.isBatteryOptimizationIgnored())
        // Start stays disabled and hidden until every essential grant passes; GONE also frees its
        // space in the layout.
        if (PermissionChecks.isFullyPermitted()) {
            binding.startButton.isEnabled = true
            binding.startButton.visibility = View.VISIBLE
        } else {
            binding.startButton.isEnabled = false
            binding.startButton.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks here rather than once at creation, because each grant is changed in another
        // screen or in system settings and is only seen when the user returns.
        updateToggles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners use binding, which onCreateView has already inflated by this point.
        setupClickListeners()
        // Runs on each view creation, but the permission check skips the prompt once it has been
        // granted.
        requestNotificationPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = WizardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
