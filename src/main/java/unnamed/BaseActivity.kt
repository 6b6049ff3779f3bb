/*
 * Activity base: the subclass inflates its view binding, whose root becomes the content view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity : AppCompatActivity() {
    var binding: ViewBinding? = null

    /** The screen's view binding, whose root becomes the content view; null when the screen sets its content itself. */
    open fun inflateBinding(inflater: LayoutInflater): ViewBinding? = null

    /** What the screen's back button does; nothing unless the screen says. */
    open fun handleBack() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        binding?.let { setContentView(it.root) }
    }
}
