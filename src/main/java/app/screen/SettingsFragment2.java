package app.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
    private HomeFragmentBinding binding;

    /**
     * Every binding read below throws if onCreateView has not run yet. Only the first listener is
     * inside the try, so later failures propagate.
     */
    private void bindListeners() {
        try {
            HomeFragmentBinding homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeFragmentBinding = null;
            }
            homeFragmentBinding.activatorBackground.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                // Requests the opposite of the current state, then redraws from a fresh
                // isActivated reading.
                ServiceToggle.INSTANCE.setProtectorEnabled(!PermissionChecks.INSTANCE.isActivated());
                updateServiceStatus();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        HomeFragmentBinding homeFragmentBinding = this.binding;
        View.OnClickListener onClickListener;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeFragmentBinding = null;
        }

        onClickListener = (view) -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            startActivity(IntentFactory.INSTANCE.shareIntent());
        };
        homeFragmentBinding.moreInfoCard.setOnClickListener(onClickListener);

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeFragmentBinding = null;
        }

        onClickListener = (view) -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            startActivity(IntentFactory.INSTANCE.rateIntent());
        };
        homeFragmentBinding.rateUsCard.setOnClickListener(onClickListener);

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeFragmentBinding = null;
        }

        onClickListener = (view) -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            startActivity(IntentFactory.INSTANCE.supportMailIntent());
        };
        homeFragmentBinding.moreSupportCard.setOnClickListener(onClickListener);

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeFragmentBinding = null;
        }

        onClickListener = (view) -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            // A selector intent limits the target to browser apps. If none is installed,
            // startActivity throws and the tap does nothing.
            Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
            intent.setData(Uri.parse("https://vendor.example/product-page"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        };
        homeFragmentBinding.privacyCard.setOnClickListener(onClickListener);

        homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeFragmentBinding = null;
        }

        onClickListener = (view) -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            ActivityUi activityUi = ActivityUi.INSTANCE;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            activityUi.navigateWithTitle(activity, Faq.class);
        };
        homeFragmentBinding.faqCard.setOnClickListener(onClickListener);

        // The mode is read once, at bind time. The label and click action stay fixed until the
        // view is recreated.
        homeFragmentBinding = this.binding;
        if (isDarkMode()) {
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeFragmentBinding = null;
            }

            // The label names the mode the card switches to, not the current one.
            homeFragmentBinding.modeText.setText(StringResources.INSTANCE.getResourceString(R.string.light_mode));
            homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeFragmentBinding = null;
            }
            homeFragmentBinding.uiModeCard.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                setLightMode();
                // setFlags replaces any flags already on the intent. The activity is restarted so
                // the new mode takes effect.
                Intent intent = new Intent(requireContext(), MainActivity.class);
                intent.setFlags(268468224);
                startActivity(intent);
            });
        } else {
            homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeFragmentBinding = null;
            }
            homeFragmentBinding.modeText.setText(StringResources.INSTANCE.getResourceString(R.string.dark_mode));
            homeFragmentBinding = this.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeFragmentBinding = null;
            }
            homeFragmentBinding.uiModeCard.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                setDarkMode();
                Intent intent = new Intent(requireContext(), MainActivity.class);
                intent.setFlags(268468224);
                startActivity(intent);
            });
        }

    }

    /**
     * Color, text and icon all follow one isActivated reading. If a step throws, it is printed,
     * and the updates made before it remain.
     */
    private void updateServiceStatus() {
        try {
            HomeFragmentBinding homeFragmentBinding;
            if (PermissionChecks.INSTANCE.isActivated()) {
                homeFragmentBinding = this.binding;
                HomeFragmentBinding homeFragmentBinding2 = null;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    homeFragmentBinding = null;
                }

                homeFragmentBinding.activatorBackground.setCardBackgroundColor(getResources().getColor(R.color.positive_color, null));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    homeFragmentBinding = null;
                }

                homeFragmentBinding.activatorStateText.setText(StringResources.INSTANCE.getResourceString(R.string.alert_service_on));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    homeFragmentBinding2 = homeFragmentBinding;
                }

                homeFragmentBinding2.activatorStateImage.setImageResource(R.drawable.vector_lock);
            } else {
                homeFragmentBinding = this.binding;
                HomeFragmentBinding homeFragmentBinding3 = null;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    homeFragmentBinding = null;
                }

                homeFragmentBinding.activatorBackground.setCardBackgroundColor(getResources().getColor(R.color.negative_color, null));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    homeFragmentBinding = null;
                }

                homeFragmentBinding.activatorStateText.setText(StringResources.INSTANCE.getResourceString(R.string.alert_service_off));
                homeFragmentBinding = this.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    homeFragmentBinding3 = homeFragmentBinding;
                }

                homeFragmentBinding3.activatorStateImage.setImageResource(R.drawable.vector_unlock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isDarkMode() {
        // Only an exact masked value of 32 counts as dark. Every other value of these bits,
        // including unset, counts as light.
        return (getResources().getConfiguration().uiMode & 48) == 32;
    }

    private void setDarkMode() {
        // The default night mode is static and applies to the whole app, not just this fragment.
        AppCompatDelegate.setDefaultNightMode(2);
    }

    private void setLightMode() {
        AppCompatDelegate.setDefaultNightMode(1);
    }

    @Override
    public void onResume() {
        // The status is refreshed after the superclass step, so a change made elsewhere shows on
        // return.
        super.onResume();
        this.updateServiceStatus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.bindListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This uses the fragment's own inflater, not the parameter. attachToRoot is false because
        // the fragment adds the root itself.
        this.binding = HomeFragmentBinding.inflate(this.getLayoutInflater(), container, false);
        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeFragmentBinding = null;
        }

        HomeFragmentBinding binding2 = homeFragmentBinding;

        return binding2.getRoot();
    }
}
