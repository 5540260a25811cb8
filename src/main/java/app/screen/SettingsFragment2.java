/*
 * Home screen fragment that wires a click handler onto each card of its inflated binding and
 * paints the service activator card from the current activation state. Every method reads the one
 * binding field, so nothing here may run before onCreateView has stored it. The activator tap and
 * each resume pass through updateServiceStatus, which re-reads PermissionChecks and rewrites the
 * card's color, text and icon together. The theme card is set up once per view: its label and
 * handler depend on the night mode in effect at bind time. Tapping it switches the app-wide
 * default and relaunches MainActivity.
 */
package app.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sollatro.applock.R;
import com.sollatro.applock.activity.MainActivity;
import com.sollatro.applock.activity.faq.Faq;

import app.databinding.HomeFragmentBinding;
import app.helpers.ActivityUi;
import app.helpers.IntentFactory;
import app.helpers.PermissionChecks;
import app.helpers.ServiceToggle;
import app.helpers.StringResources;

import kotlin.jvm.internal.Intrinsics;

/**
 * The binding is created in onCreateView. Listeners are attached in onViewCreated. The service
 * status is refreshed again in onResume.
 */
public final class SettingsFragment2 extends Fragment {
    /**
     * Null until onCreateView runs; each read in this class goes through Kotlin's check, which
     * throws UninitializedPropertyAccessException while it is still null.
     */
    private HomeFragmentBinding binding;

    private void bindListeners() {
        // Only the activator wiring sits inside this try, so an exception here is printed and
        // swallowed. The checks after it are not wrapped, so an unset binding still escapes from
        // the later reads.
        try {
            HomeFragmentBinding homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            homeFragmentBinding.activatorBackground.setOnClickListener((view) -> {
                // Passes the negation of the state read just now, then re-reads it in
                // updateServiceStatus, so the card shows what PermissionChecks reports after the
                // toggle, not the requested value.
                ServiceToggle.INSTANCE.setProtectorEnabled(!PermissionChecks.INSTANCE.isActivated());
                updateServiceStatus();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Each card's intent is built inside its lambda, so IntentFactory is called at tap time,
        // not at bind time.
        homeFragmentBinding.moreInfoCard.setOnClickListener((view) -> {
            startActivity(IntentFactory.INSTANCE.shareIntent());
        });

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        homeFragmentBinding.rateUsCard.setOnClickListener((view) -> {
            startActivity(IntentFactory.INSTANCE.rateIntent());
        });

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        homeFragmentBinding.moreSupportCard.setOnClickListener((view) -> {
            startActivity(IntentFactory.INSTANCE.supportMailIntent());
        });

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        homeFragmentBinding.privacyCard.setOnClickListener((view) -> {
            // A selector intent limits the target to browser apps. If none is installed,
            // startActivity throws and the tap does nothing.
            Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
            intent.setData(Uri.parse("https://vendor.example/product-page"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        homeFragmentBinding.faqCard.setOnClickListener((view) -> {
            FragmentActivity activity = requireActivity();
            // requireActivity throws if the fragment is no longer attached, so the navigation only
            // runs while a host activity exists.
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ActivityUi.INSTANCE.navigateWithTitle(activity, Faq.class);
        });

        homeFragmentBinding = this.binding;
        // The label names the mode a tap switches to: when dark is in effect the card reads light
        // mode and installs the light-mode handler, and the other way round.
        if (isDarkMode()) {
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            homeFragmentBinding.modeText.setText(StringResources.INSTANCE.getResourceString(R.string.light_mode));
            homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            homeFragmentBinding.uiModeCard.setOnClickListener((view) -> {
                // The default must change before MainActivity starts so that the new instance
                // inflates with the new mode. NEW_TASK with CLEAR_TASK removes the existing task,
                // so no older activity stays on screen in the old theme.
                setLightMode();
                Intent intent = new Intent(requireContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            });
        } else {
            homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            homeFragmentBinding.modeText.setText(StringResources.INSTANCE.getResourceString(R.string.dark_mode));
            homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            homeFragmentBinding.uiModeCard.setOnClickListener((view) -> {
                setDarkMode();
                Intent intent = new Intent(requireContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            });
        }

    }

    /**
     * The activated state picks one matched set of color, text and icon (positive, on and lock, or
     * negative, off and unlock); a new state would need all three. Any exception is printed and
     * swallowed, so a failure partway through leaves the card partly updated.
     */
    private void updateServiceStatus() {
        try {
            HomeFragmentBinding homeFragmentBinding;
            if (PermissionChecks.INSTANCE.isActivated()) {
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // Passing a null theme resolves the color resource without applying any theme
                // attributes.
                homeFragmentBinding.activatorBackground.setCardBackgroundColor(getResources().getColor(R.color.positive_color, null));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                homeFragmentBinding.activatorStateText.setText(StringResources.INSTANCE.getResourceString(R.string.alert_service_on));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                homeFragmentBinding.activatorStateImage.setImageResource(R.drawable.vector_lock);
            } else {
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                homeFragmentBinding.activatorBackground.setCardBackgroundColor(getResources().getColor(R.color.negative_color, null));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                homeFragmentBinding.activatorStateText.setText(StringResources.INSTANCE.getResourceString(R.string.alert_service_off));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                homeFragmentBinding.activatorStateImage.setImageResource(R.drawable.vector_unlock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For example, uiMode 0x21 masked with 0x30 leaves 0x20, which is UI_MODE_NIGHT_YES, so the
     * result is true.
     */
    private boolean isDarkMode() {
        // Only UI_MODE_NIGHT_YES counts as dark. Every other value of these bits, including unset,
        // counts as light.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Sets the AppCompat default night mode, which applies to the whole app rather than only this
     * fragment.
     */
    private void setDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    private void setLightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes a change made while the fragment was off screen show up
        // when it returns.
        this.updateServiceStatus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The fragment lifecycle calls onViewCreated after onCreateView, so the binding is already
        // set when the listeners are attached.
        this.bindListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked, and inflation uses the fragment's own
        // inflater. attachToRoot is false because the fragment manager adds the returned root to
        // the container.
        this.binding = HomeFragmentBinding.inflate(this.getLayoutInflater(), container, false);
        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return homeFragmentBinding.getRoot();
    }
}
