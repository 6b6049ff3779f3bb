/*
 * Runs the onboarding intro. inflateBinding resolves every required view into an
 * IntroScreenBinding, and onViewCreated connects a ViewPager to a three-dot page indicator. A page
 * listener keeps the dots and the skip button in step with paging. Next moves forward one page
 * until index 2, where it shows an interstitial with OnBoardingFinishAction. A remote flag decides
 * whether a native ad is requested through NativeAdRequestAction or the ad slots are hidden, and
 * back exits the whole task.
 */
package com.sylalin.gesturelockscreen.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ads.control.admob.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.dismissProgress
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.showInterstitialAd
import unnamed.AdPlacements
import unnamed.IntroNextClickListener
import unnamed.IntroPagerAdapter
import unnamed.IntroScreenBinding
import unnamed.NativeAdLoadingBinding
import unnamed.ViewClickDispatcher
import unnamed.ViewFinder

class IntroScreenFragment : BaseFragment<IntroScreenBinding>() {

    /**
     * Looks up each required child in a fixed order. missingId is set to each view's id just
     * before its lookup, so a null lookup drops control out of the nested ifs and the final throw
     * names that view. For example, a missing pager leaves missingId on the pager's id.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): IntroScreenBinding {
        val view = inflater.inflate(R.layout.intro_screen, parent, false)
        var missingId = R.id.dotsLayout
        val dotsLayout = ViewFinder.findChildViewById<LinearLayout>(view, R.id.dotsLayout)
        if (dotsLayout != null) {
            missingId = R.id.headerLayout
            val headerLayout = ViewFinder.findChildViewById<RelativeLayout>(view, R.id.headerLayout)
            if (headerLayout != null) {
                missingId = R.id.viewPager
                val viewPager = ViewFinder.findChildViewById<ViewPager>(view, R.id.viewPager)
                if (viewPager != null) {
                    missingId = R.id.adContainer
                    val adContainer = ViewFinder.findChildViewById<FrameLayout>(view, R.id.adContainer)
                    if (adContainer != null) {
                        missingId = R.id.nativeAdLoading
                        val loadingRoot = ViewFinder.findChildViewById<View>(view, R.id.nativeAdLoading)
                        if (loadingRoot != null) {
                            // The included native ad placeholder reports its own missing children
                            var missingChildId = R.id.ad_content
                            val placeholderLayout = ViewFinder.findChildViewById<LinearLayout>(loadingRoot, R.id.ad_content)
                            if (placeholderLayout != null) {
                                missingChildId = R.id.loadingIcon
                                val placeholderIcon = ViewFinder.findChildViewById<ImageView>(loadingRoot, R.id.loadingIcon)
                                if (placeholderIcon != null) {
                                    missingChildId = R.id.loadingTitle
                                    val placeholderTitle = ViewFinder.findChildViewById<TextView>(loadingRoot, R.id.loadingTitle)
                                    if (placeholderTitle != null) {
                                        missingChildId = R.id.loadingBody
                                        val placeholderBody = ViewFinder.findChildViewById<TextView>(loadingRoot, R.id.loadingBody)
                                        if (placeholderBody != null) {
                                            // The included root must itself be a
                                            // ShimmerFrameLayout, or this cast throws. It is
                                            // passed as both the first and the last argument of
                                            // NativeAdLoadingBinding.
                                            val shimmer = loadingRoot as ShimmerFrameLayout
                                            val nativeAdLoading = NativeAdLoadingBinding(
                                                shimmer,
                                                placeholderLayout,
                                                placeholderIcon,
                                                placeholderTitle,
                                                placeholderBody,
                                                shimmer
                                            )
                                            missingId = R.id.nextButton
                                            val nextButton = ViewFinder.findChildViewById<MaterialButton>(view, R.id.nextButton)
                                            if (nextButton != null) {
                                                missingId = R.id.skipButton
                                                val skipButton = ViewFinder.findChildViewById<MaterialButton>(view, R.id.skipButton)
                                                if (skipButton != null) {
                                                    return IntroScreenBinding(
                                                        view as ConstraintLayout,
                                                        dotsLayout,
                                                        headerLayout,
                                                        viewPager,
                                                        adContainer,
                                                        nativeAdLoading,
                                                        nextButton,
                                                        skipButton
                                                    )
                                                }
                                            }
                                            // Reached only after the placeholder has resolved,
                                            // when the next or skip button is missing; missingId
                                            // then holds that button's id.
                                            throw NullPointerException(
                                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                            )
                                        }
                                    }
                                }
                            }
                            // Names the missing placeholder child through missingChildId, because
                            // missingId still holds the id of the placeholder root, which was
                            // found.
                            throw NullPointerException(
                                "Missing required view with ID: " + loadingRoot.resources.getResourceName(missingChildId)
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Rebuilt on every updateDots call with three fresh slots; any entry stays null if the
     * fragment is not added when that call runs.
     */
    private lateinit var dots: Array<ImageView?>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skipButton.setOnClickListener(ViewClickDispatcher(this, 7))

        val adapter = IntroPagerAdapter(requireContext())

        // The adapter is attached and the listener registered before updateDots(INITIAL_INDEX)
        // draws the first dots; after that, only onPageSelected redraws them.
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(pageListener)
        updateDots(INITIAL_INDEX)

        // With the flag on, the ad request goes through runIfAttached. With it off, the ad
        // container and the shimmer placeholder are set INVISIBLE, so they still keep their layout
        // space.
        if (isRemoteFlagOn(AdPlacements.INTRO_NATIVE)) {
            runIfAttached(NativeAdRequestAction(this))
        } else {
            binding.adContainer.visibility = View.INVISIBLE
            binding.nativeAdLoading.loadingView.visibility = View.INVISIBLE
        }

        binding.nextButton.setOnClickListener(IntroNextClickListener(binding, this, 2))
    }

    override fun handleBack() {
        // finishAffinity closes this activity and those below it in the same task, so back from
        // the intro leaves the app instead of returning to an earlier screen.
        runIfAttached { requireActivity().finishAffinity() }
    }

    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.h().q = true
    }

    /**
     * Redraws the indicator from scratch. It clears the layout, adds three ImageViews with 6px
     * padding and intro_shape_dot_one, then gives dot pos intro_shape_dot_two. For pos 1, dots 0
     * and 2 stay plain and dot 1 is highlighted. pos must lie in 0..2, because get on the
     * three-element array throws outside that range.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateDots(pos: Int) {
        binding.dotsLayout.removeAllViews()
        dots = arrayOfNulls(3)
        for (f in dots!!.indices) {
            // A dot is created only while the fragment is added and not detached, since
            // requireContext throws otherwise. Skipped slots stay null, and the safe calls below
            // pass over them.
            if (isAdded && !isDetached) {
                dots!![f] = ImageView(requireContext())
                dots?.get(f)?.setPadding(6, 6, 6, 6)
                dots?.get(f)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.intro_shape_dot_one
                    )
                )

                binding.dotsLayout.addView(dots!![f])
            }
        }

        if (dots!!.isNotEmpty()) {
            if (isAdded && !isDetached) {
                dots?.get(pos)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.intro_shape_dot_two
                    )
                )
            }
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0

        @JvmStatic
        fun onNextClick(binding: IntroScreenBinding, fragment: IntroScreenFragment, view: View) {
            // Index 2 is the third page, the last of the three the dots track. Only there does
            // Next show the interstitial tagged tutorial, handing it OnBoardingFinishAction.
            if (binding.viewPager.currentItem == 2) {
                fragment.showInterstitialAd(OnBoardingFinishAction(fragment), "tutorial")
            } else {
                // On any other page it moves one page forward with a smooth scroll, and
                // onPageSelected then redraws the dots.
                binding.viewPager.setCurrentItem(fragment.binding.viewPager.currentItem + 1, true)
            }
        }

        /**
         * Performs the same two steps as OnBoardingFinishAction, but without showing an
         * interstitial first.
         */
        @JvmStatic
        fun onGetStartedClick(fragment: IntroScreenFragment, view: View) {
            AppOpenManager.h().q = true
            fragment.runIfAttached(OpenNextScreenAction(fragment))
        }
    }

    /**
     * Held in a property that is set when the fragment is constructed, so it already exists when
     * onViewCreated registers it.
     */
    private val pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Fires repeatedly while paging, and position is the leftmost page in view. So Skip
        // disappears once page 2 is leftmost, as when settled on the last page, and returns as
        // soon as a drag back brings page 1 into view.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (position == 2) {
                binding.skipButton.visibility = View.INVISIBLE
            } else {
                binding.skipButton.visibility = View.VISIBLE
            }
        }

        // Called once per settled selection, which keeps the highlighted dot on the selected
        // index.
        override fun onPageSelected(position: Int) {
            updateDots(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
