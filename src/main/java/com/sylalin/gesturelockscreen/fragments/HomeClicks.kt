/*
 * Actions of the home screen's tiles and drawer rows, each a no-argument function that the
 * debounced click of its view runs. Drawer rows close the drawer first.
 */
package com.sylalin.gesturelockscreen.fragments

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.openPlayStore
import com.sylalin.gesturelockscreen.utils.sendEmail
import unnamed.AdFailure
import unnamed.AdManager
import unnamed.HomeBinding
import unnamed.NativeAdWrapper
import unnamed.RateDialog
import unnamed.ViewFinder
import unnamed.withClick

/** Remove-ads icon: opens the purchase screen. */
class RemoveAdsCallback(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), PurchaseScreenFragment::class.java))
    }
}

/** Go-premium row of the drawer: opens the purchase screen. */
class GoPremiumCallback(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), PurchaseScreenFragment::class.java))
    }
}

/** Change PIN or pattern: the change-lock screen once a lock is set, else the first lock setup. */
class ChangePatternClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        "drawerChangeLock" withClick "drawerChangeLock-->Click"
        fragment.closeDrawer()
        if (fragment.lockSetFirst) fragment.checkLockAndNavigate(false) else fragment.askPermission(isPattern = false)
    }
}

/** Opens the intruder photos. */
class IntruderImagesClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        "drawerIntruderImages" withClick "drawerIntruderImages-->Click"
        fragment.closeDrawer()
        fragment.navigateTo(R.id.intruderImagesFragment)
    }
}

/** Shows the rate dialog, which stays in the app after rating. */
class RateUsClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeDrawer()
        fragment.rateDialog = RateDialog(fragment.requireActivity(), false)
        fragment.rateDialog?.show()
    }
}

/** Shares the app's store link through the system chooser. */
class ShareAppClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeDrawer()
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.url_play_store))
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_app)))
    }
}

/** Opens the app's page in the store. */
class MoreAppClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeDrawer()
        fragment.requireActivity().openPlayStore()
    }
}

/** Writes a feedback email to the app's address. */
class FeedbackClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeDrawer()
        val activity = fragment.requireActivity()
        sendEmail(activity, activity.getString(R.string.app_name), activity.getString(R.string.feedback1), activity.getString(R.string.email_id))
    }
}

/** Opens the privacy policy. */
class PrivacyClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeDrawer()
        fragment.navigateTo(R.id.privacyPolicyFragment)
    }
}

/** Changes the security question: the PIN or pattern screen that asks it once a lock is set. */
class ChangeSecurityQuestionClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeDrawer()
        if (fragment.lockSetFirst) {
            fragment.navigateTo(R.id.passwordPinSetFirstFragment, bundleOf("isPatternFirst" to false, "isLockFirst" to false))
        } else {
            fragment.askPermission(isPattern = false)
        }
    }
}

/** Loads the home native ad into the ad container; a failed load hides both ad views. */
class NativeAdCallback(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        AdManager.getInstance().loadNativeAd(
            fragment.requireActivity(), "ca-app-pub-0000000000000000/0000000000", R.layout.ads_native_intro,
            object : ViewFinder() {
                override fun onAdFailedToLoad(error: AdFailure?) {
                    binding.adContainer.visibility = View.INVISIBLE
                    binding.nativeAdLayout.nativeAdView.visibility = View.INVISIBLE
                }

                override fun onNativeAdLoaded(nativeAd: NativeAdWrapper?) {
                    AdManager.getInstance().populateNativeAd(
                        fragment.requireActivity(), nativeAd, binding.adContainer, binding.nativeAdLayout.nativeAdView
                    )
                }
            }
        )
    }
}
