/*
 * Builds fresh intents for the support screen's share, rate and mail links; the caller starts
 * them, and two of them use the app name as subject.
 */
package app.helpers

import android.content.Intent
import android.net.Uri
import com.sollatro.applock.R

/** The support screen's links: share the app, rate it, write to support. */
object IntentFactory {
    private const val APP_PAGE = "https://vendor.example/product-page"

    fun shareIntent(): Intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, StringResources.INSTANCE.getResourceString(R.string.app_name))
        .putExtra(Intent.EXTRA_TEXT, APP_PAGE)

    /**
     * The rate target is the app page address with "/rate" appended.
     */
    fun rateIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse("$APP_PAGE/rate"))

    /**
     * ACTION_SENDTO with a mailto URI offers only mail apps.
     */
    fun supportMailIntent(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@vendor.example"))
        .putExtra(Intent.EXTRA_SUBJECT, StringResources.INSTANCE.getResourceString(R.string.app_name))
}
