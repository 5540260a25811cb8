/*
 * Small activity helpers that switch status-bar styling over a layout drawn behind the status bar,
 * and carry the current screen's title to the next activity. navigateWithTitle writes the title
 * into the "title" extra and animates the title view across; the target then calls
 * showTitleIndicator to display it.
 */
package app.helpers

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.util.Pair
import android.view.View
import android.widget.TextView

import com.sollatro.applock.R

object ActivityUi {
    fun setFullscreen(activity: Activity, isFullscreen: Boolean) {
        // Both branches keep the layout drawn behind the status bar; isFullscreen only adds the
        // light-status-bar flag, which gives dark status icons.
        activity.window.decorView.systemUiVisibility = if (isFullscreen) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    fun showTitleIndicator(activity: Activity) {
        // Reads the "title" extra that navigateWithTitle sets; if the activity was started without
        // it, the text is set to null and shows as empty.
        activity.findViewById<TextView>(R.id.previous_title_indicator).text =
            activity.getIntent().getStringExtra("title")
    }

    fun navigateWithTitle(from: Activity, to: Class<out Activity>) {
        val intent = Intent(
            from,
            to
        ).putExtra(
            "title",
            from.findViewById<TextView>(R.id.title_indicator).text.toString()
        )
        // The source title view is paired with the transition name "titleIndicator", so the target
        // layout needs a view with that name for the shared-element animation.
        from.startActivity(
            intent, ActivityOptions.makeSceneTransitionAnimation(
                from,
                Pair.create(
                    from.findViewById<View>(R.id.title_indicator),
                    "titleIndicator"
                )
            ).toBundle()
        )
    }
}
