package com.sollatro.applock.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollatro.applock.R
import com.sollatro.applock.activity.FaqActivity
import com.sollatro.applock.databinding.FragmentHomeBinding
import com.sollatro.applock.util.ActivityUtil
import com.sollatro.applock.util.CheckUtil
import com.sollatro.applock.util.NavigationIntentHelper
import com.sollatro.applock.util.ResourceUtil
import com.sollatro.applock.util.ServiceUtil

/**
 * Home screen that shows whether the lock service is running, with a card that toggles it and
 * links to share, rating, feedback, privacy and FAQ.
 */
class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the card matches a service state changed while this screen
        // was hidden.
        initState()
    }

    private fun initClick() {
        try {
            binding.homeActivatorBackground.setOnClickListener {
                // Passes the inverse of the current state, so a tap starts a stopped service and
                // stops a running one.
                ServiceUtil.runService(!CheckUtil.isServiceRunning())
                // Redraws at once instead of waiting for the next resume.
                initState()
            }
        } catch (e: Exception) {
            // Only the activator listener is inside this try; the listeners below are still
            // registered if it fails.
            e.printStackTrace()
        }

        binding.homeMoreInfo.setOnClickListener { startActivity(NavigationIntentHelper.shareAppIntent) }
        binding.homeRateUs.setOnClickListener { startActivity(NavigationIntentHelper.rateAppIntent) }
        binding.homeMoreSupport.setOnClickListener { startActivity(NavigationIntentHelper.feedbackIntent) }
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
            ActivityUtil.startActivityWithAnimation(
                requireActivity(),
                FaqActivity::class.java
            )
        }
    }

    /**
     * Running gives the positive colour, the "on" text and the lock icon; otherwise negative,
     * "off" and unlock. A failure is logged and leaves the previous look.
     */
    private fun initState() {
        try {
            if (CheckUtil.isServiceRunning()) {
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
