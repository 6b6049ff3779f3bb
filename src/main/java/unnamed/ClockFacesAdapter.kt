package unnamed

import android.content.Context

/** Grid of the clock faces, with the chosen clock type marked. */
class ClockFacesAdapter(context: Context, selected: Int, val isLockFirst: Boolean) :
    ClockFaceAdapter(context, ClockFacesViewModel.faces(), selected)
