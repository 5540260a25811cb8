/*
 * Shows launchable installed apps in a searchable list, where each row toggles a per-package
 * boolean kept in the "Apps" preference group. onCreateView must create the binding before
 * onViewCreated wires the toggle button, list layout and search box. loadApps then scans packages
 * off the main thread and installs a BundleAdapter whose click callback writes each toggle back
 * through PrefsHelper. The toggle button clears the group and reloads, and onDestroyView cancels a
 * load that is still running.
 */
package app.screen

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollatro.applock.BuildConfig
import com.sollatro.applock.R
import app.bundle.AppBundle
import app.bundle.adapter.BundleAdapter
import app.databinding.AppsFragmentBinding
import app.helpers.PermissionChecks
import app.helpers.PrefsHelper
import app.helpers.ServiceToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsFragment : Fragment() {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: AppsFragmentBinding
    /**
     * Holds the latest job started by loadApps so that onDestroyView can cancel it.
     */
    private var loadJob: Job? = null

    private fun setupSelectAllListener() {
        binding.appsToggleButton.setOnClickListener {
            showUnselectAllDialog(it)
        }
    }

    private fun showUnselectAllDialog(view: View) {
        AlertDialog.Builder(context, R.style.AlertDialogStyle).apply {
            setMessage(getString(R.string.alert_unselect_all_apps))
            setPositiveButton(getString(R.string.common_ok), this@AppsFragment::onUnselectAllConfirmed)
            setNegativeButton(getString(R.string.common_cancel), null)
            show()
        }
    }

    /**
     * Clears the "Apps" group through PrefsHelper, then rebuilds the list so each row re-reads its
     * toggle, with false as the default.
     */
    private fun onUnselectAllConfirmed(dialog: DialogInterface, which: Int) {
        PrefsHelper.INSTANCE.clearPrefs("Apps")
        loadApps()
    }

    private fun setupSearch() {
        binding.appsSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each edit goes to the adapter's filter. Until loadApps sets an adapter, the cast of
            // null fails and the exception is only printed, so typing early has no effect.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    (binding.appsList.adapter as BundleAdapter).filter.filter(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun setupRecyclerView() {
        binding.appsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.appsList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Declares that adapter changes never alter the RecyclerView's own size, so a full
        // relayout can be skipped.
        binding.appsList.setHasFixedSize(true)
    }

    /**
     * Runs on the main dispatcher so views may be touched, and the package scan moves to IO inside
     * withContext. If loadJob is cancelled, withContext throws on return and the catch below
     * handles it, leaving the loading layout visible.
     */
    private fun loadApps() {
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                binding.appsLoadingLayout.visibility = View.VISIBLE
                binding.appsSearchContainer.visibility = View.GONE
                binding.appsToggleButton.visibility = View.GONE
                val appList = ArrayList<AppBundle>()
                withContext(Dispatchers.IO) {
                    val packageManager = requireContext().packageManager
                    val installedApps: List<ApplicationInfo> = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                    // Keeps only packages that have a launch intent, and drops this app's own
                    // package and the two system packages, which are re-added at the top below.
                    val launchableApps: List<ApplicationInfo> = installedApps.filter { eachInfo ->
                        packageManager.getLaunchIntentForPackage(eachInfo.packageName!!) != null &&
                                eachInfo.packageName != BuildConfig.APPLICATION_ID &&
                                eachInfo.packageName != "com.android.vending" &&
                                eachInfo.packageName != "com.android.settings"
                    }
                    // Compares labels as plain strings, so the order is case-sensitive; for
                    // example, "Zebra" sorts before "apple".
                    val sortedApps: List<ApplicationInfo> = launchableApps.sortedWith { lInfo, rInfo ->
                        compareValues(
                            lInfo.loadLabel(packageManager).toString(),
                            rInfo.loadLabel(packageManager).toString()
                        )
                    }
                    // Each row starts from the stored toggle for its package name, or false when
                    // none is stored.
                    for (info in sortedApps) {
                        appList.add(
                            AppBundle(info.loadIcon(packageManager),
                                info.loadLabel(packageManager).toString(),
                                info.packageName,
                                PrefsHelper.INSTANCE.getBoolean(info.packageName, "Apps", false)
                            )
                        )
                    }
                    // Inserted at index 0 with a bundled drawable and a string-resource label; the
                    // settings row inserted next pushes it to index 1.
                    appList.add(0, AppBundle(
                        ResourcesCompat.getDrawable(resources, R.drawable.vector_recommend, null)!!,
                        getString(R.string.name_default_play_store),
                        "com.android.vending",
                        PrefsHelper.INSTANCE.getBoolean("com.android.vending", "Apps", false)
                    ))
                    // Inserted last at index 0, so com.android.settings leads the list, followed
                    // by com.android.vending and then the sorted apps.
                    appList.add(0, AppBundle(
                        ResourcesCompat.getDrawable(resources, R.drawable.vector_recommend, null)!!,
                        getString(R.string.name_default_settings),
                        "com.android.settings",
                        PrefsHelper.INSTANCE.getBoolean("com.android.settings", "Apps", false)
                    ))
                }
                // The callback flips the row's flag, stores it under its package name, then
                // redraws every row.
                binding.appsList.adapter = BundleAdapter(requireContext(), appList) {
                    it.isEnabled = !it.isEnabled
                    PrefsHelper.INSTANCE.putValue(it.packageName, "Apps", it.isEnabled)
                    binding.appsList.adapter!!.notifyDataSetChanged()
                }
                binding.appsLoadingLayout.visibility = View.GONE
                binding.appsSearchContainer.visibility = View.VISIBLE
                binding.appsToggleButton.visibility = View.VISIBLE
            } catch (e: Exception) {
                Log.e("AppsFragment", "Process cancelled")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupSelectAllListener()
        setupRecyclerView()
        setupSearch()
        loadApps()
        // Turns the protector on only when both permission checks pass; otherwise its state is
        // left as it was.
        if (PermissionChecks.isFullyPermitted() && PermissionChecks.isActivated()) {
            ServiceToggle.INSTANCE.setProtectorEnabled(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater instead of the one passed in; attachToRoot is
        // false because the fragment manager attaches the view.
        binding = AppsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling makes the pending withContext throw on return, so the adapter and visibility
        // updates after it are skipped.
        loadJob?.cancel()
    }
}
