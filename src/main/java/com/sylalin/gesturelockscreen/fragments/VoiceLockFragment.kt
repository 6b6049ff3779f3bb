/*
 * Lets the user set up either a voice lock or a gesture lock, and a spinner switches between the
 * two. Choosing a spinner item decides which views are shown and attaches their handlers. The
 * gesture path saves a drawn gesture to a private directory on first use. Once a gesture lock is
 * on, it checks new drawings against that saved library through the overlay listener callbacks.
 * The voice path requests the permissions in permissionArray through Dexter and saves spokenText,
 * which VoiceLockResultCallback fills in. Each path sets the VOICE_LOCK, GESTURE_LOCK and
 * VOICE_GESTURE_ENABLE flags together and then leaves the screen.
 */
package com.sylalin.gesturelockscreen.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.gesture.Gesture
import android.gesture.GestureLibraries
import android.gesture.GestureLibrary
import android.gesture.GestureOverlayView
import android.gesture.Prediction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ads.control.ads.bannerAds.AperoBannerAdView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.karumi.dexter.Dexter
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setOnClick
import com.sylalin.gesturelockscreen.utils.setOnSpinnerItemSelected
import com.sylalin.gesturelockscreen.utils.showToast
import java.io.File
import unnamed.AdPlacements
import unnamed.AnalyticsUtils
import unnamed.MultiCallback
import unnamed.PermissionHelper
import unnamed.PermissionsListenerAdapter
import unnamed.ViewClickDispatcher
import unnamed.ViewFinder
import unnamed.VoiceLockBinding

/**
 * The fragment is its own GestureOverlayView listener, but it is registered with the overlay only
 * when the gesture item is chosen in the spinner.
 */
@SuppressLint("SetTextI18n")
class VoiceLockFragment : BaseFragment<VoiceLockBinding>(), GestureOverlayView.OnGestureListener {

    /**
     * Created from the fragment's context each time the gesture item is chosen, and used only to
     * reach getDir.
     */
    private lateinit var contextWrapper: ContextWrapper
    /**
     * Loaded from gestureFile only when a gesture lock is already on. onGestureEnded reads it only
     * in matching mode, and the same flag selects that mode, so the two stay in step.
     */
    private lateinit var gestureStore: GestureLibrary
    /**
     * The file named Gestures inside gestureDirectory. New gestures are saved to it and existing
     * ones are loaded from it.
     */
    private lateinit var gestureFile: File
    /**
     * Read again from GESTURE_LOCK each time the gesture item is chosen. It is false when
     * prefStore is null.
     */
    private var gestureLockEnabled = false
    lateinit var gestureDirectory: File
    /**
     * The most recent stroke reported by the overlay. When it is null in save mode, nothing is
     * written.
     */
    private var lastGesture: Gesture? = null
    /**
     * Holds the text recognised by VoiceLockResultCallback. It is saved as VOICE_TEXT when micBtn
     * is clicked and then cleared.
     */
    var spokenText = ""

    /** The spinner's choice, voice or gesture lock, that setLockType keeps. */
    private val lockType get() = selectedText

    companion object{
        const val DEFAULT_MODE = 0
    }

    // Binds every required view of the layout; fails with the name of the first missing id.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VoiceLockBinding {
        val view = inflater.inflate(R.layout.fragment_voice_lock, container, false)
        // id is moved to the next view before each lookup, so when a lookup returns null the
        // fall-through below reports that view. For example, if micAnim is absent, id is
        // R.id.micAnim at the throw.
        var id = R.id.backButton
        val backButton = ViewFinder.findChildViewById(view, R.id.backButton) as ImageView?
        if (backButton != null) {
            id = R.id.adView
            val adView = ViewFinder.findChildViewById(view, R.id.adView) as AperoBannerAdView?
            if (adView != null) {
                id = R.id.cardView
                val cardView = ViewFinder.findChildViewById(view, R.id.cardView) as MaterialCardView?
                if (cardView != null) {
                    id = R.id.gestureLabel
                    val gestureLabel = ViewFinder.findChildViewById(view, R.id.gestureLabel) as MaterialTextView?
                    if (gestureLabel != null) {
                        id = R.id.gestureButton
                        val gestureButton = ViewFinder.findChildViewById(view, R.id.gestureButton) as MaterialButton?
                        if (gestureButton != null) {
                            id = R.id.statusText
                            val statusText = ViewFinder.findChildViewById(view, R.id.statusText) as MaterialTextView?
                            if (statusText != null) {
                                id = R.id.gestureOverlay
                                val gestureOverlay = ViewFinder.findChildViewById(view, R.id.gestureOverlay) as GestureOverlayView?
                                if (gestureOverlay != null) {
                                    id = R.id.micAnim
                                    val micAnim = ViewFinder.findChildViewById(view, R.id.micAnim) as LottieAnimationView?
                                    if (micAnim != null) {
                                        id = R.id.micBtn
                                        val micBtn = ViewFinder.findChildViewById(view, R.id.micBtn) as MaterialButton?
                                        if (micBtn != null) {
                                            id = R.id.voiceText
                                            val voiceText = ViewFinder.findChildViewById(view, R.id.voiceText) as MaterialTextView?
                                            if (voiceText != null) {
                                                id = R.id.spinnerImage
                                                val spinnerImage = ViewFinder.findChildViewById(view, R.id.spinnerImage) as ImageView?
                                                if (spinnerImage != null) {
                                                    id = R.id.spinnerLayout
                                                    val spinnerLayout = ViewFinder.findChildViewById(view, R.id.spinnerLayout) as LinearLayoutCompat?
                                                    if (spinnerLayout != null) {
                                                        id = R.id.spinnerType
                                                        val spinnerType = ViewFinder.findChildViewById(view, R.id.spinnerType) as Spinner?
                                                        if (spinnerType != null) {
                                                            id = R.id.toolbar
                                                            val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as LinearLayoutCompat?
                                                            if (toolbar != null) {
                                                                id = R.id.titleText
                                                                val titleText = ViewFinder.findChildViewById(view, R.id.titleText) as MaterialTextView?
                                                                if (titleText != null) {
                                                                    // Reached only when all fifteen child views were
                                                                    // found. The root is cast to ConstraintLayout, so a
                                                                    // root of another type throws ClassCastException
                                                                    // instead of the message below.
                                                                    return VoiceLockBinding(view as ConstraintLayout, backButton,
                                                                        adView, cardView, gestureLabel, gestureButton, statusText, gestureOverlay,
                                                                        micAnim, micBtn, voiceText, spinnerImage, spinnerLayout,
                                                                        spinnerType, toolbar, titleText)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full package:type/entry name for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns to the exit screen when the fragment was opened with isExitScreen true, and to the
     * home screen otherwise.
     */
    override fun handleBack() {
        if (isExitScreen) navigateTo(R.id.lockScreenExitScreen)
        else navigateTo(R.id.homeScreen)
    }

    /**
     * Hides the prompt and button while a stroke is drawn. The end and cancel callbacks show
     * gestureLabel again but not gestureButton.
     */
    override fun onGestureStarted(overlay: GestureOverlayView?, event: MotionEvent?) {
        binding.gestureLabel.isVisible = false
        binding.gestureButton.isVisible = false
    }

    /**
     * Nothing is done per movement; the stroke is read only when it ends.
     */
    override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {

    }

    override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {
        binding.gestureLabel.isVisible = true
    }

    /**
     * The status text selects the mode. When it reads enter_gesture, a lock already exists and the
     * stroke is checked against gestureStore. Otherwise the stroke is saved as the new lock.
     */
    override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {
        lastGesture = overlay?.gesture
        if (binding.statusText.text == requireContext().getString(R.string.enter_gesture)) {
            // Each returned prediction is handled in turn, and a score above 1.0 counts as a
            // match. For example, 3.2 sets the matched text, while 0.7 shows the not-match toast.
            // An empty list changes nothing.
            val predictions : ArrayList<Prediction> = gestureStore.recognize(lastGesture)
            for (p in predictions) {
                if (p.score > 1.0) binding.statusText.text = requireContext().getString(R.string.gesture_matched)
                else {
                    if (isAdded) requireActivity().apply {
                        showToast(this,getString(R.string.gesture_not_match))
                    }
                }
            }
        } else if (lastGesture != null) {
            // A fresh library is opened from gestureFile, because gestureStore is loaded only when
            // a lock already exists. The stroke is added under the fixed entry name and written
            // with save.
            val gestureLibrary = GestureLibraries.fromFile(gestureFile)
            gestureLibrary.addGesture("Gesture Password", lastGesture)
            gestureLibrary.save()
            // Switches voice lock off and gesture lock on in the same step, so only one of them is
            // marked active.
            prefStore?.putBoolean(PrefEnum.VOICE_LOCK.key, false)
            prefStore?.putBoolean(PrefEnum.GESTURE_LOCK.key, true)
            prefStore?.putBoolean(PrefEnum.VOICE_GESTURE_ENABLE.key, true)
            if (isAdded) requireActivity().apply {
                showToast(this,getString(R.string.gesture_lock_enable_success))
            }
            navigateTo(R.id.homeScreen)
        }
        // Runs in both modes, so the label reappears after every completed stroke.
        binding.gestureLabel.isVisible = true
    }

    /**
     * isExitScreen is read first because updateLockButtons depends on it. requireArguments throws
     * if the fragment has no arguments.
     */
    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        isExitScreen = requireArguments().getBoolean("isExitScreen", false )
        binding.backButton.apply {
            setOnClickListener(ViewClickDispatcher(this@VoiceLockFragment, 14))
        }
        binding.spinnerImage.apply {
            // The arrow image opens the dropdown by clicking the spinner itself.
            setOnClick {
                binding.spinnerType.performClick()
            }
        }


        // The items use the same strings the when below compares lockType with. The voice branch
        // runs only for the voice_lock entry, and any other entry falls to the gesture branch.
        val spinnerArray = arrayOf(
            this@VoiceLockFragment.getString(R.string.voice_lock),
            this@VoiceLockFragment.getString(R.string.gesture_lock)
        )
        setupSpinner(binding.spinnerType, spinnerArray)
        // Passes the initially selected item's text to selectLockType before the selection
        // listener is attached.
        setLockType(binding.spinnerType.selectedItem.toString())
        // position indexes spinnerArray, and its text goes to selectLockType before lockType is
        // compared below.
        binding.spinnerType.setOnSpinnerItemSelected { position ->
            setLockType(spinnerArray[position])
            when (lockType) {
                getString(R.string.voice_lock) -> {
                    AnalyticsUtils.logEvent("voiceLockOtherLockVoiceLock", "voiceLockOtherLockVoiceLock-->Click")
                    binding.voiceText.isVisible = true
                    binding.micAnim.isVisible = true
                    // Whether a voice lock is already on picks the prompt: record_pin_text to
                    // record a phrase, or speak_pin_text to verify one. VoiceLockResultCallback
                    // compares voiceText with speak_pin_text to tell these two modes apart.
                    val isVoiceLockEnabled  = prefStore?.getBoolean(PrefEnum.VOICE_LOCK.key)
                    if (!isVoiceLockEnabled!!) binding.voiceText.text = getString(R.string.record_pin_text)
                    else{
                        binding.voiceText.text = getString(R.string.speak_pin_text)
                    }
                    // micBtn saves whatever spokenText holds. The gesture branch hides it, and
                    // VoiceLockResultCallback shows it after a recording.
                    binding.micBtn.apply {
                        setOnClick {
                            AnalyticsUtils.logEvent("voiceLockOtherLocksApply", "voiceLockOtherLocksApply-->Click")
                            prefStore?.putBoolean(PrefEnum.VOICE_LOCK.key, true)
                            prefStore?.putBoolean(PrefEnum.GESTURE_LOCK.key, false)
                            prefStore?.putBoolean(PrefEnum.VOICE_GESTURE_ENABLE.key, true)
                            // Stores the recognised text as the voice password, then empties
                            // spokenText so it is not reused.
                            prefStore?.putString(PrefEnum.VOICE_TEXT.key, spokenText)
                            spokenText=""
                            if (isAdded) requireActivity().apply {
                                showToast(this,getString(R.string.voice_lock_enable_success))
                            }
                            navigateTo(R.id.homeScreen)
                        }
                    }
                    binding.micAnim.apply {
                        setOnClick {
                            AnalyticsUtils.logEvent("voiceLockOtherLocksMicButton", "voiceLockOtherLocksMicButton-->Click")

                            val activity = requireActivity()
                            val callback = MicPermissionCallback(this@VoiceLockFragment)
                            // PermissionHelper.activity is set before the check. The same
                            // MicPermissionCallback receives both the permission result and Dexter
                            // errors.
                            PermissionHelper.activity = activity
                            Dexter.withContext(activity)
                                .withPermissions(*audioPermissions)
                                .withListener(PermissionsListenerAdapter(callback))
                                .withErrorListener(MultiCallback(callback, activity, 15))
                                .check()
                        }
                    }
                    // Hides the gesture views, which the gesture branch shows.
                    binding.statusText.isVisible = false
                    binding.cardView.isVisible = false
                    binding.gestureButton.isVisible = false
                }
                else -> {
                    AnalyticsUtils.logEvent("voiceLockOtherLockGestureLock", "voiceLockOtherLockGestureLock-->Click")
                    binding.voiceText.isVisible = false
                    binding.micAnim.isVisible = false
                    binding.micBtn.isVisible = false
                    // let { it } ?: false turns a null prefStore into false.
                    gestureLockEnabled = prefStore?.getBoolean(PrefEnum.GESTURE_LOCK.key)
                        ?.let { it } ?: false
                    if (!gestureLockEnabled) binding.statusText.text = getString(R.string.enter_gesture_to_save)
                    else binding.statusText.text = getString(R.string.enter_gesture)
                    // An exception while preparing the directory or loading the library is only
                    // printed. The branch then still registers the overlay listener.
                    try {
                        if (isAdded) requireContext().let { context->
                            contextWrapper = ContextWrapper(context)
                            // getDir returns a private app directory named by the GESTURE_DIR key.
                            gestureDirectory = contextWrapper.getDir(PrefEnum.GESTURE_DIR.key, Context.MODE_PRIVATE)
                            if (!gestureDirectory.exists()) gestureDirectory.mkdirs()
                            gestureFile = File(gestureDirectory, "Gestures")
                            // Only an existing lock is loaded. In save mode, onGestureEnded writes
                            // the file later.
                            if (gestureLockEnabled){
                                gestureStore = GestureLibraries.fromFile(gestureFile)
                                gestureStore.load()
                            }
                        }
                    }catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // From here on, the four overlay callbacks above receive strokes, once each
                    // however often the gesture item is chosen.
                    binding.gestureOverlay.removeOnGestureListener(this)
                    binding.gestureOverlay.addOnGestureListener(this)
                    binding.statusText.isVisible = true
                    binding.cardView.isVisible = true
                }
            }
        }
        // The banner is shown and loaded only when the remote flag for VOICE_LOCK_BANNER is on;
        // otherwise it is hidden.
        runIfAttached {
            if (isRemoteFlagOn(AdPlacements.VOICE_LOCK_BANNER))
            {   binding.adView.isVisible = true
                binding.adView.a(requireActivity(), "ca-app-pub-0000000000000000/0000000000")
            }
            else{
                binding.adView.isVisible = false
            }
        }
    }
}
