package unnamed

import com.sylalin.gesturelockscreen.R

/**
 * Lock styles and clock colours. A lock style (LOCK_POSITION) indexes dotArray, patternColors,
 * pinDotArray and pinTextColors alike; an analog clock type indexes clockColors.
 */
object Constants {
    @JvmField
    val clockColors = arrayListOf("#FFFFFF", "#FFD54F", "#4FC3F7", "#81C784", "#FF8A65", "#BA68C8", "#F06292", "#E0E0E0")

    @JvmField
    val dotArray = arrayListOf(R.drawable.pattern_dot_1, R.drawable.pattern_dot_2, R.drawable.pattern_dot_3,
        R.drawable.pattern_dot_4, R.drawable.pattern_dot_5, R.drawable.pattern_dot_6)

    @JvmField
    val patternColors = arrayListOf("#FFFFFF", "#FFEB3B", "#00E5FF", "#76FF03", "#FF9100", "#E040FB")

    @JvmField
    val pinDotArray = arrayListOf(R.drawable.pin_button_1, R.drawable.pin_button_2, R.drawable.pin_button_3,
        R.drawable.pin_button_4, R.drawable.pin_button_5, R.drawable.pin_button_6)

    @JvmField
    val pinTextColors = arrayListOf("#FFFFFF", "#212121", "#212121", "#212121", "#FFFFFF", "#FFFFFF")
}
