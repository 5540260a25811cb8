/*
 * Inflates the lockscreen layout and binds twenty-three descendant views into public final fields,
 * plus the root. These cover the top and bottom sections, a digit keypad with clear and OK keys, a
 * pattern view, and several indicators. bind looks up each id in a fixed order and throws on the
 * first one not found, so a returned binding never holds a null view. The root LinearLayout is
 * reachable through both getRoot and contentLayout, because both fields hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.sollatro.applock.R;

public final class LockscreenBinding implements ViewBinding {
    /**
     * Same instance as contentLayout, because bind passes the cast root for both parameters.
     */
    private final LinearLayout root;

    /**
     * This is rootView itself, not a child lookup, so it can never cause the missing-view error.
     */
    public final LinearLayout contentLayout;

    public final ConstraintLayout bottomLayout;

    public final LinearLayout coverLayout;

    public final ImageView fingerprintIndicator;

    public final ImageView iconContainer;

    public final ImageView iconIndicator;

    /**
     * key0 through key9 are separate fields, one per id from lockscreen_key_0 to lockscreen_key_9,
     * not an array. Code that needs a key by digit has to map each field itself.
     */
    public final Button key0;

    public final Button key1;

    public final Button key2;

    public final Button key3;

    public final Button key4;

    public final Button key5;

    public final Button key6;

    public final Button key7;

    public final Button key8;

    public final Button key9;

    public final Button keyClear;

    /**
     * keyContainer is looked up on its own under rootView, so bind never checks that the key
     * buttons sit inside it.
     */
    public final GridLayout keyContainer;

    public final Button keyOk;

    public final RelativeLayout patternContainer;

    public final PatternLockView patternView;

    public final TextView pinIndicator;

    public final ConstraintLayout topLayout;

    public final LinearLayout watcherLayout;

    /**
     * Private, so an instance exists only after bind has found every view, which keeps each public
     * field non-null.
     */
    private LockscreenBinding(LinearLayout root, LinearLayout contentLayout,
            ConstraintLayout bottomLayout, LinearLayout coverLayout, ImageView fingerprintIndicator,
            ImageView iconContainer, ImageView iconIndicator, Button key0, Button key1, Button key2,
            Button key3, Button key4, Button key5, Button key6, Button key7, Button key8,
            Button key9, Button keyClear, GridLayout keyContainer, Button keyOk,
            RelativeLayout patternContainer, PatternLockView patternView, TextView pinIndicator,
            ConstraintLayout topLayout, LinearLayout watcherLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.coverLayout = coverLayout;
        this.fingerprintIndicator = fingerprintIndicator;
        this.iconContainer = iconContainer;
        this.iconIndicator = iconIndicator;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyClear = keyClear;
        this.keyContainer = keyContainer;
        this.keyOk = keyOk;
        this.patternContainer = patternContainer;
        this.patternView = patternView;
        this.pinIndicator = pinIndicator;
        this.topLayout = topLayout;
        this.watcherLayout = watcherLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the root element's layout_ attributes have no container to become
     * LayoutParams, so the caller handles sizing when it adds the view.
     */
    public static LockscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockscreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView keeps the returned View equal to the layout root
        // for bind. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.lockscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockscreenBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-view message.
        LinearLayout contentLayout = (LinearLayout) rootView;
        int id;
        // id is reassigned before each search, so a break leaves it holding the id of the view
        // that was not found.
        missingId: {
            id = R.id.lockscreen_bottom_layout;
            // A view that has this id but a different class makes the assignment throw
            // ClassCastException; the same holds for every lookup below.
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.lockscreen_cover_layout;
            LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.lockscreen_fingerprint_indicator;
            ImageView fingerprintIndicator = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintIndicator == null) {
                break missingId;
            }

            id = R.id.lockscreen_icon_container;
            ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.lockscreen_icon_indicator;
            ImageView iconIndicator = ViewBindings.findChildViewById(rootView, id);
            if (iconIndicator == null) {
                break missingId;
            }

            // Digits are checked from 0 to 9. If every earlier view was found and several keys are
            // missing, the error names the lowest-numbered missing key.
            id = R.id.lockscreen_key_0;
            Button key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_1;
            Button key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_2;
            Button key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_3;
            Button key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_4;
            Button key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_5;
            Button key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_6;
            Button key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_7;
            Button key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_8;
            Button key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_9;
            Button key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_clear;
            Button keyClear = ViewBindings.findChildViewById(rootView, id);
            if (keyClear == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_container;
            GridLayout keyContainer = ViewBindings.findChildViewById(rootView, id);
            if (keyContainer == null) {
                break missingId;
            }

            id = R.id.lockscreen_key_ok;
            Button keyOk = ViewBindings.findChildViewById(rootView, id);
            if (keyOk == null) {
                break missingId;
            }

            id = R.id.lockscreen_pattern_container;
            RelativeLayout patternContainer = ViewBindings.findChildViewById(rootView, id);
            if (patternContainer == null) {
                break missingId;
            }

            id = R.id.lockscreen_pattern_view;
            PatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
            if (patternView == null) {
                break missingId;
            }

            id = R.id.lockscreen_pin_indicator;
            TextView pinIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pinIndicator == null) {
                break missingId;
            }

            id = R.id.lockscreen_top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.lockscreen_watcher_layout;
            LinearLayout watcherLayout = ViewBindings.findChildViewById(rootView, id);
            if (watcherLayout == null) {
                break missingId;
            }

            // contentLayout is passed twice, filling both root and contentLayout. The remaining
            // arguments must stay in the constructor's order, because many share a type, and
            // swapping key3 and key4 would still compile.
            return new LockscreenBinding(contentLayout, contentLayout,
                    bottomLayout, coverLayout, fingerprintIndicator, iconContainer, iconIndicator,
                    key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyClear,
                    keyContainer, keyOk, patternContainer, patternView, pinIndicator, topLayout,
                    watcherLayout);
        }
        // getResourceName expands the numeric id into its full resource name. For example, when
        // the OK key is absent, the message ends in id/lockscreen_key_ok.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
