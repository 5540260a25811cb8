/*
 * Inflates fragment_wizard and binds its RelativeLayout root plus five widgets: four CheckButtons
 * and one FloatingButton. bind looks them up in field order, stops at the first id not found, and
 * reports it by resource name. The root is cast and the binding built only when all five exist.
 * Only the inflate overload that takes a parent exists, so callers always say where the view goes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;
import com.sollatro.applock.widget.CheckButton;
import com.sollatro.applock.widget.FloatingButton;

public final class WizardBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * The four CheckButton fields share one type, so only the ids and the constructor's argument
     * order tell them apart.
     */
    public final CheckButton disableBatteryPermissionButton;

    public final CheckButton essentialOverlayPermissionButton;

    public final CheckButton essentialPasswordButton;

    public final CheckButton essentialUsageStatsPermissionButton;

    public final FloatingButton startButton;

    /**
     * Private; bind is the only way in, and it passes the buttons in exactly this order.
     */
    private WizardBinding(RelativeLayout root, CheckButton disableBatteryPermissionButton,
                          CheckButton essentialOverlayPermissionButton, CheckButton essentialPasswordButton,
                          CheckButton essentialUsageStatsPermissionButton, FloatingButton startButton) {
        this.root = root;
        this.disableBatteryPermissionButton = disableBatteryPermissionButton;
        this.essentialOverlayPermissionButton = essentialOverlayPermissionButton;
        this.essentialPasswordButton = essentialPasswordButton;
        this.essentialUsageStatsPermissionButton = essentialUsageStatsPermissionButton;
        this.startButton = startButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static WizardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; addView below does that, so root stays the
        // layout's own root for bind. A null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WizardBinding bind(View rootView) {
        int id;
        // For example, if only the start button is absent, the first four checks pass, id ends as
        // R.id.wizard_start_button, and the break skips the return.
        missingId: {
            id = R.id.wizard_disable_battery_permission_button;
            CheckButton disableBatteryPermissionButton = ViewBindings.findChildViewById(rootView, id);
            if (disableBatteryPermissionButton == null) {
                break missingId;
            }

            id = R.id.wizard_essential_overlay_permission_button;
            CheckButton essentialOverlayPermissionButton = ViewBindings.findChildViewById(rootView, id);
            if (essentialOverlayPermissionButton == null) {
                break missingId;
            }

            id = R.id.wizard_essential_password_button;
            CheckButton essentialPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (essentialPasswordButton == null) {
                break missingId;
            }

            id = R.id.wizard_essential_usage_stats_permission_button;
            CheckButton essentialUsageStatsPermissionButton = ViewBindings.findChildViewById(rootView, id);
            if (essentialUsageStatsPermissionButton == null) {
                break missingId;
            }

            id = R.id.wizard_start_button;
            // A view with this id but a different class throws ClassCastException at this
            // assignment, not the missing-view error; the same holds for each lookup above.
            FloatingButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            return new WizardBinding((RelativeLayout) rootView, disableBatteryPermissionButton,
                    essentialOverlayPermissionButton, essentialPasswordButton,
                    essentialUsageStatsPermissionButton, startButton);
        }
        // getResourceName gives the full id name, so the NullPointerException message identifies
        // exactly which widget is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
