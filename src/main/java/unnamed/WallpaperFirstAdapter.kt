/*
 * Grid of the built-in wallpapers (WallpaperViewModel's list) on the first-run wallpaper screen,
 * with selected marked.
 */
package unnamed

import android.content.Context

class WallpaperFirstAdapter(context: Context, selected: Int) :
    ClockFaceAdapter(context, WallpaperViewModel().wallpapers, selected)
