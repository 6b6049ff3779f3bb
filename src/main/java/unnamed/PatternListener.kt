/*
 * Pattern listener of the screen that sets the lock: the first pattern drawn is kept and the
 * screen asks for it again; a matching second one saves it as the lock, a different one is
 * refused. A pattern must join at least four dots.
 */
package unnamed

import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.fragments.SetLockTypeFragment
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.showToast

class PatternListener(private val fragment: SetLockTypeFragment) : PatternLockView.OnPatternListener {
    override fun onStarted() {}

    override fun onProgress(progressPattern: ArrayList<Int>) {}

    override fun onComplete(pattern: ArrayList<Int>): Boolean {
        val drawn = pattern.joinToString("")
        val binding = fragment.binding
        if (pattern.size < 4) {
            showToast(fragment.requireActivity(), fragment.getString(R.string.draw_four_dots))
            return false
        }
        if (!fragment.patternConfirmMode) {
            fragment.firstPattern = drawn
            fragment.patternConfirmMode = true
            binding.patternHintText.text = fragment.getString(R.string.confirm_pattern)
            return false
        }
        if (drawn != fragment.firstPattern) {
            showToast(fragment.requireActivity(), fragment.getString(R.string.wrong_pattern))
            return false
        }
        fragment.prefStore?.putString(PrefEnum.PATTERN_VALUE.key, drawn)
        fragment.prefStore?.putBoolean(PrefEnum.PATTERN_SET.key, true)
        fragment.prefStore?.putBoolean(PrefEnum.PIN_SET.key, false)
        fragment.prefStore?.putBoolean(PrefEnum.PATTERN_LOCK.key, true)
        fragment.prefStore?.putBoolean(PrefEnum.PIN_LOCK.key, false)
        fragment.prefStore?.putInt(PrefEnum.LOCK_POSITION.key, SetLockTypeFragment.DEFAULT_INDEX)
        fragment.applyLockPrefs(fragment)
        fragment.patternConfirmMode = false
        fragment.finishWithToast(fragment)
        return true
    }
}
