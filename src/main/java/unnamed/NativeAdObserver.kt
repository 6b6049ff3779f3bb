package unnamed

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout

/** Native ad slot of the first-open language picker: once the shared ad state arrives, the shimmer stops and hides. */
class NativeAdObserver(private val activity: Activity, private val shimmer: ShimmerFrameLayout, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }
}
