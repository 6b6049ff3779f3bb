/*
 * Provides a shared base for screen fragments. It inflates the subclass's view binding, makes the
 * window full-screen with the saved language, and sends each system back press to handleBack. It
 * also offers navigation helpers for the lock setup flow. These helpers check overlay permission
 * and the PIN or pattern flags stored in prefStore to pick a destination, and after enough counted
 * actions may show the interstitial held in interstitialAd. binding and prefStore are only
 * assigned in onCreateView, and the timer started after an ad is cancelled in onDestroy.
 */
package com.sylalin.gesturelockscreen.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.applyLocale
import com.sylalin.gesturelockscreen.utils.canDrawOverlays
import com.sylalin.gesturelockscreen.utils.fullScreenCall
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.requestOverlayPermission
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setOnClick
import com.sylalin.gesturelockscreen.utils.wrapContextWithLocale
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdCountdownTimer
import unnamed.AdManager
import unnamed.AdPlacements
import unnamed.AppSession
import unnamed.AppUtils
import unnamed.InsetsConsumer
import unnamed.InterstitialAdHolder
import unnamed.PermissionDeniedCallback
import unnamed.PrefStore

abstract class BaseFragment<VB : ViewBinding>() : Fragment() {
  /**
   * Filled by LoadInterAdHomeAction and shown by showInterstitialIfReady only once it reports
   * ready.
   */
  var interstitialAd: InterstitialAdHolder? = null
  /**
   * Set by onCreateView from inflateBinding; reading it before then throws.
   */
  lateinit var binding: VB
  @JvmField var prefStore: PrefStore? = null
  var retryCount = 0
  var flowStep = 0
  var isAdLoading = false
  var adShownOnce = false
  var isReady = false
  var isPaused = false
  var isDialogShowing = false
  var isAdShowing = false
  var adTimer: CountDownTimer? = null
  /**
   * On API 33 and up only the media-images permission is requested; below that it is the legacy
   * write and read storage pair.
   */
  val storagePermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf("android.permission.READ_MEDIA_IMAGES")
  else arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
  val cameraPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf("android.permission.CAMERA")
  else arrayOf("android.permission.CAMERA")
  val audioPermissions: Array<String> = arrayOf("android.permission.RECORD_AUDIO")
  var selectedText: String = ""
  /** Arguments of the lock setup screens: a pattern is set before a PIN, and this is the first lock. */
  @JvmField var isPatternFirst = false
  @JvmField var isLockFirst = false
  /** The screen was opened from the exit screen, where back returns. */
  @JvmField var isExitScreen = false
  /** The item chosen in the screen's list; -1 while none is. */
  @JvmField var selectedIndex = -1
  var secondaryText: String? = ""


  /**
   * Subclasses build their binding here; onCreateView calls it each time the view is created.
   */
  abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

  /** Keeps the text of the lock type, or the question, chosen in a spinner in selectedText. */
  fun setLockType(text: String) {
    selectedText = text
  }


  /**
   * onPreExecute and onPostExecute run on the receiver scope's dispatcher, with doInBackground
   * moved to the IO dispatcher between them; cancelling the returned Job stops the sequence.
   */
  fun <T> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> T,
    onPostExecute: (T) -> Unit
  ) = launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) { doInBackground() }
    onPostExecute(result)
  }

  /**
   * Does nothing when the fragment is not attached; otherwise builds a title-less, cancelable
   * dialog from the first-time layout.
   */
  fun showFirstTimeLockSetDialog(isExitScreen: Boolean) {
    if (!isAdded) {
      return
    } else {
      val dialog = Dialog(requireActivity())
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.setCancelable(true)
      val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      val dialogView: View = inflater.inflate(R.layout.dialog_first_time_lock_set, null, false)
      // Every required view of the dialog layout has to be present, else the missing one is reported
      var missingId = R.id.lock_icon
      if (ViewBindings.findChildViewById<CircleImageView>(dialogView, R.id.lock_icon) != null) {
        missingId = R.id.ivClose
        val closeButton = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.ivClose)
        if (closeButton != null) {
          missingId = R.id.btnNotNow
          val notNowButton = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.btnNotNow)
          if (notNowButton != null) {
            missingId = R.id.title
            if (ViewBindings.findChildViewById<MaterialTextView>(dialogView, R.id.title) != null) {
              // The layout root is cast to LinearLayoutCompat, so the root must be of that type or
              // the cast throws.
              dialog.setContentView(dialogView as LinearLayoutCompat)
              dialog.window?.let { window ->
                AppUtils.setWindowBackground(Color.TRANSPARENT, window)
              }
              closeButton.setOnClick {
                fullScreenCall()
                dialog.dismiss()
              }

              // "Not now" dismisses the dialog, resets AppSession.setupStep to 0 and navigates on,
              // carrying isExitScreen in the arguments.
              notNowButton.setOnClick { dialog.dismiss()
                AppSession.setupStep = 0
                navigateTo(
                  R.id.setViewFirstLockFragment, bundleOf("isExitScreen" to isExitScreen)
                )
              }

              // Both dismiss and cancel clear isDialogShowing, so closing by back press or an
              // outside tap resets it too.
              dialog.setOnDismissListener { isDialogShowing = false }
              dialog.setOnCancelListener { isDialogShowing = false }
              dialog.show()
              return
            }
          }
        }
      }
      // Reached only when a lookup failed; missingId then names the first absent view, e.g.
      // R.id.ivClose when the close button is missing.
      val resourceName = dialogView.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }

  }

  /**
   * Navigates first, then shows the interstitial once AppSession.actionCount is 2 or more, unless
   * one was already shown this session.
   */
  fun openLockSetScreen(isExitScreen: Boolean) {
    navigateTo(
      R.id.lockSetScreen, bundleOf("isSetClick" to false, "isExitScreen" to isExitScreen)
    )

    if (AppSession.actionCount > 1 && !AppSession.interstitialShown) {
      showInterstitialIfReady()
    }
  }

  /**
   * On API 23 exactly, navigation is posted to the main looper 60 ms later; on other versions it
   * runs at once. Errors are caught in both branches.
   */
  fun navigateTo(@IdRes id: Int) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
      Handler(Looper.getMainLooper()).postDelayed({
        try {
          findNavController().navigate(id)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }, 60)
    } else {
      try {
        findNavController().navigate(id, null)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Same timing as the overload above, but only the delayed API 23 branch catches errors;
   * elsewhere a failed navigate throws to the caller.
   */
  fun navigateTo(@IdRes id: Int, args: Bundle?) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
      Handler(Looper.getMainLooper()).postDelayed({
        try {
          findNavController().navigate(id, args)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }, 60)
    } else {
      findNavController().navigate(id, args)
    }
  }

  /**
   * Without overlay permission this only requests it. With permission, it opens lockInfoScreen
   * when neither a PIN nor a pattern is stored, and a null prefStore counts as neither. Otherwise
   * it opens lockSetScreen with isSetClick true, and then applies the same interstitial check as
   * openLockSetScreen.
   */
  fun checkLockAndNavigate(isExitScreen: Boolean) {
    if (!canDrawOverlays(requireContext())) {
      requestOverlayPermission(requireContext())
    } else {
      val isPinSet = prefStore?.isFlagSet(PrefEnum.PIN_SET.key) == true
      val isPatternSet = prefStore?.isFlagSet(PrefEnum.PATTERN_SET.key) == true
      if (!isPinSet && !isPatternSet) {
        navigateTo(
          R.id.lockInfoScreen, bundleOf("isExitScreen" to isExitScreen)
        )
      } else {
        navigateTo(
          R.id.lockSetScreen, bundleOf("isSetClick" to true, "isExitScreen" to isExitScreen)
        )
      }

      if (AppSession.actionCount > 1 && !AppSession.interstitialShown) {
        showInterstitialIfReady()
      }
    }
  }


  /**
   * Once overlay permission is granted, waits 50 ms, then finishes the task's activities when
   * isExitScreen is true, or else opens the permission screen.
   */
  fun openPermissionScreen(isExitScreen: Boolean) {
    if (!canDrawOverlays(requireContext())) {
      requestOverlayPermission(requireContext())
    } else {
      if (isAdded) {
        Handler(Looper.getMainLooper()).postDelayed({
          if (isExitScreen) closeApp()
          else navigateTo(
            R.id.permissionScreen, bundleOf("isExitScreen" to isExitScreen)
          )
        }, 50)
      }
    }
  }

  /**
   * Shows the ad only when the remote home-interstitial flag is on, the holder is ready and the
   * fragment is still attached. On dismissal it sets AppSession.interstitialShown, which stops the
   * openers above from showing another, and starts adTimer.
   */
  fun showInterstitialIfReady() {
    if (isRemoteFlagOn(AdPlacements.INTERSTITIAL_HOME)) {
      if (interstitialAd != null && interstitialAd?.isReady() == true && isAdded && !isDetached) {
        AdManager.getInstance().showInterstitial(requireContext(), interstitialAd, object :
          PermissionDeniedCallback() {
          override fun onAdShowFailed() {}
          override fun onAdDismissed() {
            AppSession.interstitialShown = true
            adTimer = AdCountdownTimer()
            adTimer?.start()
          }
        }, false)
      }
    }
  }

  /**
   * finishAffinity closes this activity and every activity below it in the same task with the same
   * affinity.
   */
  fun closeApp() {
    if (!isAdded) return
    requireActivity().finishAffinity()
  }

  /**
   * This and setupSpinnerAlt differ only in the closed-item layout; both use the same dropdown
   * layout.
   */
  fun setupSpinner(spinner: Spinner, items: Array<String>) {
    val adapter = ArrayAdapter(requireContext(), R.layout.gravity_spinner_item, items)
    adapter.setDropDownViewResource(R.layout.gravity_spinner_dropdown)
    spinner.adapter = adapter
  }

  fun setupSpinnerAlt(spinner: Spinner, items: Array<String>) {
    val adapter = ArrayAdapter(requireContext(), R.layout.gravity_spinner_item2, items)
    adapter.setDropDownViewResource(R.layout.gravity_spinner_dropdown)
    spinner.adapter = adapter
  }

  /**
   * requireActivity throws if the fragment is not attached yet. The full-screen and no-limits
   * flags are added to the host activity's window, so they affect every fragment in that activity.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val rootView = requireActivity().window.decorView
    rootView.setOnApplyWindowInsetsListener(InsetsConsumer.LISTENER)
    val flags = (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_FULLSCREEN)
    requireActivity().window.addFlags(flags)
    super.onCreate(savedInstanceState)

    // Because the callback is registered with this fragment as lifecycle owner, it is active only
    // while the fragment is started and is removed when the fragment is destroyed.
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        handleBack()
      }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    // Reads the saved language code, falling back to "en", applies it to the activity, then wraps
    // the fragment's context with the same code.
    runIfAttached {
      val sharedPreferences = requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
      applyLocale(this.requireActivity(), sharedPreferences.getString(PrefEnum.LANG_CODE.key, "en").toString())

      runIfAttached {
        val preferences = requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        wrapContextWithLocale(requireContext(), preferences.getString(PrefEnum.LANG_CODE.key, "en").toString())
      }
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = inflateBinding(inflater, container)
    // prefStore is created here, so before the view exists the helpers above see it as null.
    prefStore = PrefStore(requireContext())
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the post-ad timer so that it does not keep running after the fragment is gone.
    adTimer?.cancel()
  }

  override fun onResume() {
    super.onResume()
    // System bars are hidden again each time the fragment resumes.
    fullScreenCall()
  }

  /**
   * Called for every system back press while this fragment's callback is enabled.
   */
  abstract fun handleBack()

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
