/*
 * The clock faces that the lock screen can show, in clock type order: 0 to 7 analog styles, 8 to
 * 13 digital layouts.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylalin.gesturelockscreen.R

class ClockFacesViewModel : ViewModel() {
    val clockFaces = MutableLiveData(faces())

    companion object {
        private val previews = intArrayOf(
            R.drawable.clock_face_0, R.drawable.clock_face_1, R.drawable.clock_face_2, R.drawable.clock_face_3,
            R.drawable.clock_face_4, R.drawable.clock_face_5, R.drawable.clock_face_6, R.drawable.clock_face_7,
            R.drawable.clock_face_8, R.drawable.clock_face_9, R.drawable.clock_face_10, R.drawable.clock_face_11,
            R.drawable.clock_face_12, R.drawable.clock_face_13
        )

        fun faces(): ArrayList<ClockFace> {
            val list = ArrayList<ClockFace>()
            for (res in previews) PathUtils.addItem(res, false, list)
            return list
        }
    }
}
