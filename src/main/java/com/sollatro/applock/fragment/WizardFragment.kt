/*
 * Walks the user through the permissions and settings the lock depends on before it can be
 * started. onViewCreated wires the buttons and, on Android 13 and later, asks for notification
 * permission. onResume re-reads every check from PermissionChecks, so returning from a system
 * settings screen ticks the matching button without any result callback. Each button opens the
 * relevant settings page or dialog. The start button, shown only when everything is granted,
 * starts the service and hands control back to MainActivity.
 */
package com.sollatro.applock.fragment

import android.Manifest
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
import androidx.fragment.app.Fragment
import com.sollatro.applock.R
import com.sollatro.applock.activity.MainActivity
import com.sollatro.applock.activity.PatternActivity
import com.sollatro.applock.activity.PinActivity
import com.sollatro.applock.databinding.FragmentWizardBinding
import app.helpers.ActivityUi
import app.helpers.PermissionChecks
import com.sollatro.applock.util.ResourceUtil
import com.sollatro.applock.util.ServiceUtil

/**
 * Setup checklist for password, usage access, overlay and battery optimization. The start button
 * appears only once PermissionChecks.isFullyPermitted() holds.
 */
class WizardFragment : Fragment() {
    private lateinit var binding: FragmentWizardBinding
    /**
     * Request code passed to requestPermissions to tag the notification permission request.
     */
    private val PERMISSION_NOTIFICATION = 2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWizardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initClick()
        checkPermissions()
    }

    override fun onResume() {
        super.onResume()
        initState()
    }

    private fun initClick() {
        binding.wizardEssentialPasswordButton.setOnClickListener {
            try {
                val answerArray: Array<CharSequence> = arrayOf(
                    ResourceUtil.getString(R.string.name_pin),
                    ResourceUtil.getString(R.string.name_pattern)
                )
                val alert = AlertDialog.Builder(context, R.style.AlertDialogStyle2)
                alert.setTitle(ResourceUtil.getString(R.string.alert_select_password_type))
                // The index of the picked item maps to the order of answerArray: 0 opens
                // PinActivity and 1 opens PatternActivity. Reordering the array requires changing
                // these branches too.
                alert.setItems(answerArray) { _, which ->
                    when (which) {
                        0 -> ActivityUi.navigateWithTitle(
                            requireActivity(),
                            PinActivity::class.java
                        )

                        1 -> ActivityUi.navigateWithTitle(
                            requireActivity(),
                            PatternActivity::class.java
                        )
                    }
                }
                alert.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.wizardEssentialUsageStatsPermissionButton.setOnClickListener {
            try {
                // The package URI asks Settings to open straight on this app's entry. If no
                // activity accepts that form, the catch shows a hint toast and opens the general
                // usage-access list instead.
                startActivity(
                    Intent(
                        Settings.ACTION_USAGE_ACCESS_SETTINGS,
                        Uri.parse("package:" + requireActivity().packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    ResourceUtil.getString(R.string.alert_usage_stats_permission),
                    Toast.LENGTH_LONG
                ).show()
                startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
        }
        binding.wizardEssentialOverlayPermissionButton.setOnClickListener {
            try {
                // Same pattern as the usage-access button: a package-scoped overlay screen first,
                // then the unscoped screen with an explanatory toast if the scoped one cannot be
                // resolved.
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireActivity().packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    ResourceUtil.getString(R.string.alert_overlay_permission),
                    Toast.LENGTH_LONG
                ).show()
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
            }
        }
        binding.wizardDisableBatteryPermissionButton.setOnClickListener {
            try {
                val uiModeManager = requireContext().getSystemService(
                    Context.UI_MODE_SERVICE
                ) as UiModeManager
                val alert: AlertDialog.Builder = AlertDialog.Builder(
                    context,
                    R.style.AlertDialogStyle
                )
                alert.setTitle(R.string.disable_battery_optimization)
                alert.setMessage(R.string.disable_battery_optimization_msg)
                // The settings shortcut is only offered on normal (non-TV, non-car etc.) devices
                if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_NORMAL) alert.setPositiveButton(
                    R.string.action_open_settings
                ) { _: DialogInterface?, _: Int ->
                    val intent = Intent()
                    // This action shows a system prompt for the single package named in the data
                    // URI, rather than the full optimization list.
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:com.sollatro.applock")
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // A missing handler for the battery prompt is reported with a toast and
                        // not rethrown, so the dialog click does not crash the fragment.
                        Toast.makeText(
                            alert.getContext(), getString(
                                R.string.optimization_settings_error
                            ), Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // On devices whose UI mode is not normal, the dialog still appears but only shows
                // the title and message, with no button into settings.
                val dialog: AlertDialog = alert.create()
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Requires the hosting activity to be a MainActivity, because of the cast; the service is
        // started before navigating home.
        binding.wizardStartButton.setOnClickListener { view ->
            ServiceUtil.runService(true)
            (activity as MainActivity).home(view)
        }
    }

    private fun initState() {
        // Each button's checked state mirrors one PermissionChecks result. Unlike the home screen,
        // no exception handling wraps these calls.
        binding.wizardEssentialPasswordButton.setChecked(PermissionChecks.isLockTypeSet())
        binding.wizardEssentialUsageStatsPermissionButton.setChecked(PermissionChecks.hasUsageStatsPermission())
        binding.wizardEssentialOverlayPermissionButton.setChecked(PermissionChecks.hasOverlayPermission())
        binding.wizardDisableBatteryPermissionButton.setChecked(PermissionChecks.isBatteryOptimizationIgnored())
        // GONE rather than INVISIBLE, so the hidden start button takes no layout space. It is also
        // disabled, so it cannot receive clicks while hidden.
        if (PermissionChecks.isFullyPermitted()) {
            binding.wizardStartButton.setEnabled(true)
            binding.wizardStartButton.setVisibility(View.VISIBLE)
        } else {
            binding.wizardStartButton.setEnabled(false)
            binding.wizardStartButton.setVisibility(View.GONE)
        }
    }

    private fun checkPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions nothing
        // is requested. Because the request goes through the activity, the result is delivered to
        // the activity rather than to this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSION_NOTIFICATION
                )
            }
        }
    }
}
