/*
 * Builds the privacy-policy screen: inflateBinding looks up every required child by ID and packs
 * them, with a nested shimmer binding, into a FragmentPrivacyPolicyBinding, throwing as soon as
 * one is absent. onViewCreated then reads that binding back, makes the policy text scroll and
 * wires the privacy-policy link and the back button. Back presses go through goBack.
 */
package com.sylalin.gesturelockscreen.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ads.control.admob.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import androidx.navigation.fragment.findNavController
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.openPlayStore
import com.sylalin.gesturelockscreen.utils.setOnClick
import unnamed.FragmentPrivacyPolicyBinding
import unnamed.PolicyShimmerBinding
import unnamed.ScrollResetTask
import unnamed.ViewClickDispatcher
import unnamed.ViewFinder

class PrivacyPolicyFragment : BaseFragment<ViewBinding>() {

    /**
     * This runs on every resume, so false is written again each time the screen returns. Nothing
     * in this class sets q back to true.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager
            .h()
            .q = false
    }

    /**
     * Inflation uses attachToRoot false, so container only supplies layout params and the caller
     * decides when the view is attached.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_privacy_policy, container, false)

        // Reports a required child view that is absent from the inflated layout
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each cast is to a nullable type, so an absent view reaches the elvis and throws
        // NullPointerException naming the resource. A view of another class fails the cast with
        // ClassCastException instead.
        val headerTitle = ViewFinder.findChildViewById(view, R.id.header_title) as TextView? ?: missingView(view, R.id.header_title)
        val barContainer = ViewFinder.findChildViewById(view, R.id.bar_container) as RelativeLayout? ?: missingView(view, R.id.bar_container)
        val backButton = ViewFinder.findChildViewById(view, R.id.back_button) as ImageView? ?: missingView(view, R.id.back_button)
        val btnNext = ViewFinder.findChildViewById(view, R.id.btn_next) as MaterialButton? ?: missingView(view, R.id.btn_next)
        val layoutShimmer = ViewFinder.findChildViewById(view, R.id.layout_shimmer) as FrameLayout? ?: missingView(view, R.id.layout_shimmer)
        val shimmerContainer = ViewFinder.findChildViewById(view, R.id.shimmer_container) as View? ?: missingView(view, R.id.shimmer_container)
        // Shimmer children are searched only under shimmerContainer, so an ID found elsewhere in
        // the layout but not inside it still counts as missing.
        val shimmerIcon = ViewFinder.findChildViewById(shimmerContainer, R.id.shimmer_icon) as LinearLayout?
            ?: missingView(shimmerContainer, R.id.shimmer_icon)
        val shimmerHeader = ViewFinder.findChildViewById(shimmerContainer, R.id.shimmer_header) as ImageView?
            ?: missingView(shimmerContainer, R.id.shimmer_header)
        val shimmerLine1 = ViewFinder.findChildViewById(shimmerContainer, R.id.shimmer_line_1) as TextView?
            ?: missingView(shimmerContainer, R.id.shimmer_line_1)
        val shimmerLine2 = ViewFinder.findChildViewById(shimmerContainer, R.id.shimmer_line_2) as TextView?
            ?: missingView(shimmerContainer, R.id.shimmer_line_2)
        // The container must be a ShimmerFrameLayout; the same object fills both the first and
        // last slots of PolicyShimmerBinding.
        val shimmerLayout = shimmerContainer as ShimmerFrameLayout
        val policyShimmerLayout = PolicyShimmerBinding(
            shimmerLayout,
            shimmerIcon,
            shimmerHeader,
            shimmerLine1,
            shimmerLine2,
            shimmerLayout
        )
        val cbImage = ViewFinder.findChildViewById(view, R.id.cbImage) as CheckBox? ?: missingView(view, R.id.cbImage)
        val tvSubtitle = ViewFinder.findChildViewById(view, R.id.tv_subtitle) as TextView? ?: missingView(view, R.id.tv_subtitle)
        val policyText = ViewFinder.findChildViewById(view, R.id.policyText) as TextView? ?: missingView(view, R.id.policyText)
        val txt2 = ViewFinder.findChildViewById(view, R.id.txt_2) as TextView? ?: missingView(view, R.id.txt_2)
        val txt3 = ViewFinder.findChildViewById(view, R.id.txt_3) as TextView? ?: missingView(view, R.id.txt_3)

        // The root must be a ConstraintLayout, or this cast throws after every lookup has already
        // succeeded.
        return FragmentPrivacyPolicyBinding(
            view as ConstraintLayout,
            headerTitle,
            barContainer,
            backButton,
            btnNext,
            layoutShimmer,
            policyShimmerLayout,
            cbImage,
            tvSubtitle,
            policyText,
            txt2,
            txt3
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {
            isAdded
        }

        val textView = binding as FragmentPrivacyPolicyBinding

        // ScrollingMovementMethod lets the TextView scroll its own text by touch when the text is
        // taller than the view.
        textView.policyText.movementMethod = ScrollingMovementMethod()

        // isAdded is checked again at click time because requireActivity throws
        // IllegalStateException once the fragment is detached.
        textView.txt3.setOnClick {
            if (isAdded) requireActivity().openPlayStore()
        }

        textView.backButton.setOnClickListener(
            ViewClickDispatcher(this, 10)
        )
    }

    /**
     * A Handler on the main looper runs the task on the UI thread at least 50 ms later, whatever
     * thread calls this.
     */
    fun scheduleScrollReset() {
        Handler(Looper.getMainLooper()).postDelayed(
            ScrollResetTask(this, 12),
            50
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun handleBack() {
       findNavController().popBackStack()
    }

    /** Goes on to home once the policy is accepted. */
    fun onSecondaryScreen() {
        navigateTo(R.id.homeFragment)
    }
}
