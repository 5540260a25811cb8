/*
 * Shows whether the lock is active on a tappable card and opens sharing, rating, support mail,
 * privacy and FAQ screens. The view is inflated in onCreateView, click handlers are wired once in
 * onViewCreated, and initState repaints the card from PermissionChecks.isActivated() on every
 * resume and after every card tap. The card appearance follows the activation state read at that
 * moment; nothing is cached in the fragment.
 */
package com.sollatro.applock.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollatro.applock.R
import com.sollatro.applock.activity.faq.Faq
import com.sollatro.applock.databinding.FragmentHomeBinding
import app.helpers.ActivityUi
import app.helpers.IntentFactory
import app.helpers.PermissionChecks
import com.sollatro.applock.util.ResourceUtil
import com.sollatro.applock.util.ServiceUtil

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initClick()
    }

    /**
     * The state can change while the fragment is off screen, so the card is refreshed each time it
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initState()
    }

    private fun initClick() {
        try {
            binding.homeActivatorBackground.setOnClickListener {
                // Passes the opposite of the current activation state: if isActivated() is true,
                // runService receives false. initState then repaints the card at once instead of
                // waiting for the next resume.
                ServiceUtil.runService(!PermissionChecks.isActivated())
                initState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each of these three buttons hands off to an intent built by IntentFactory and adds no
        // logic of its own.
        binding.homeMoreInfo.setOnClickListener { startActivity(IntentFactory.shareIntent()) }
        binding.homeRateUs.setOnClickListener { startActivity(IntentFactory.rateIntent()) }
        binding.homeMoreSupport.setOnClickListener { startActivity(IntentFactory.supportMailIntent()) }
        binding.homePrivacy.setOnClickListener {
            // Open the privacy page in the default browser app
            val intent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_BROWSER
            )
            intent.data = Uri.parse("https://vendor.example/privacy")
            startActivity(intent)
        }
        binding.homeFaq.setOnClickListener {
            ActivityUi.navigateWithTitle(
                requireActivity(),
                Faq::class.java
            )
        }
    }

    private fun initState() {
        try {
            // When activated, the card uses positive_color, the "service on" text and the lock
            // icon; otherwise negative_color, the "service off" text and the unlock icon. Any
            // exception is printed and leaves the card as it was.
            if (PermissionChecks.isActivated()) {
                binding.homeActivatorBackground.setCardBackgroundColor(
                    resources.getColor(
                        R.color.positive_color,
                        null
                    )
                )
                binding.homeActivatorStateText.text =
                    ResourceUtil.getString(R.string.alert_service_on)
                binding.homeActivatorStateImage.setImageResource(R.drawable.vector_lock)
            } else {
                binding.homeActivatorBackground.setCardBackgroundColor(
                    resources.getColor(
                        R.color.negative_color,
                        null
                    )
                )
                binding.homeActivatorStateText.text =
                    ResourceUtil.getString(R.string.alert_service_off)
                binding.homeActivatorStateImage.setImageResource(R.drawable.vector_unlock)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
