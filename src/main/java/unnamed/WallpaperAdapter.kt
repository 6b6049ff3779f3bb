package unnamed

import android.content.Context

/** Grid of the built-in wallpapers on the wallpapers screen; a tap opens the chosen one for confirming. */
class WallpaperAdapter(context: Context) : ClockFaceAdapter(context, WallpaperViewModel().wallpapers, -1)
