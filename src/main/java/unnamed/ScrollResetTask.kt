package unnamed

import com.sylalin.gesturelockscreen.fragments.PrivacyPolicyFragment

/** Scrolls the privacy policy text back to its top. */
class ScrollResetTask(private val fragment: PrivacyPolicyFragment, private val type: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) (fragment.binding as FragmentPrivacyPolicyBinding).policyText.scrollTo(0, 0)
    }
}
