/*
 * ViewModel that builds a fixed wallpaper list once, in its constructor, and publishes it through
 * LiveData. The list holds 38 ClockFace items added in order from the drawables wall1 through
 * wall38, each with the flag false, so list index n refers to drawable wall(n+1). Observers of
 * wallpapersLiveData receive the same list instance that is stored in the wallpapers field.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sylalin.gesturelockscreen.R;

import java.util.ArrayList;

public final class WallpaperViewModel extends ViewModel {
    /**
     * This list is public and mutable. Because the field and the LiveData value are one object,
     * changes made to it are visible through the LiveData's value too, but observers are not
     * notified of them.
     */
    public ArrayList<ClockFace> wallpapers;

    /**
     * Set once, at the end of the constructor. Observers that start later still receive this value
     * when they become active.
     */
    public MutableLiveData<ArrayList<ClockFace>> wallpapersLiveData;

    public WallpaperViewModel() {
        // The LiveData is created first so that it exists when the finished list is set at the
        // end.
        this.wallpapersLiveData = new MutableLiveData<>();
        ArrayList<ClockFace> arrayList = new ArrayList<>();
        this.wallpapers = arrayList;
        // The first add needs no null check because the list was just assigned. The order of these
        // calls is the order of the list, so wall1 is at index 0.
        PathUtils.addItem(R.drawable.wall1, false, arrayList);
        ArrayList<ClockFace> arrayList2 = this.wallpapers;
        // Each later add re-reads the field and is skipped if it is null, so a null field stops
        // further items from being added without throwing.
        if (arrayList2 != null) {
            PathUtils.addItem(R.drawable.wall2, false, arrayList2);
        }
        ArrayList<ClockFace> arrayList3 = this.wallpapers;
        if (arrayList3 != null) {
            PathUtils.addItem(R.drawable.wall3, false, arrayList3);
        }
        ArrayList<ClockFace> arrayList4 = this.wallpapers;
        if (arrayList4 != null) {
            PathUtils.addItem(R.drawable.wall4, false, arrayList4);
        }
        ArrayList<ClockFace> arrayList5 = this.wallpapers;
        if (arrayList5 != null) {
            PathUtils.addItem(R.drawable.wall5, false, arrayList5);
        }
        ArrayList<ClockFace> arrayList6 = this.wallpapers;
        if (arrayList6 != null) {
            PathUtils.addItem(R.drawable.wall6, false, arrayList6);
        }
        ArrayList<ClockFace> arrayList7 = this.wallpapers;
        if (arrayList7 != null) {
            PathUtils.addItem(R.drawable.wall7, false, arrayList7);
        }
        ArrayList<ClockFace> arrayList8 = this.wallpapers;
        if (arrayList8 != null) {
            PathUtils.addItem(R.drawable.wall8, false, arrayList8);
        }
        // From here on the same pattern repeats. Inserting a drawable in the middle of the
        // sequence shifts the index of every item after it.
        ArrayList<ClockFace> arrayList9 = this.wallpapers;
        if (arrayList9 != null) {
            PathUtils.addItem(R.drawable.wall9, false, arrayList9);
        }
        ArrayList<ClockFace> arrayList10 = this.wallpapers;
        if (arrayList10 != null) {
            PathUtils.addItem(R.drawable.wall10, false, arrayList10);
        }
        ArrayList<ClockFace> arrayList11 = this.wallpapers;
        if (arrayList11 != null) {
            PathUtils.addItem(R.drawable.wall11, false, arrayList11);
        }
        ArrayList<ClockFace> arrayList12 = this.wallpapers;
        if (arrayList12 != null) {
            PathUtils.addItem(R.drawable.wall12, false, arrayList12);
        }
        // The numbering has no gaps: each drawable from wall1 to wall38 is added exactly once.
        ArrayList<ClockFace> arrayList13 = this.wallpapers;
        if (arrayList13 != null) {
            PathUtils.addItem(R.drawable.wall13, false, arrayList13);
        }
        ArrayList<ClockFace> arrayList14 = this.wallpapers;
        if (arrayList14 != null) {
            PathUtils.addItem(R.drawable.wall14, false, arrayList14);
        }
        ArrayList<ClockFace> arrayList15 = this.wallpapers;
        if (arrayList15 != null) {
            PathUtils.addItem(R.drawable.wall15, false, arrayList15);
        }
        ArrayList<ClockFace> arrayList16 = this.wallpapers;
        if (arrayList16 != null) {
            PathUtils.addItem(R.drawable.wall16, false, arrayList16);
        }
        ArrayList<ClockFace> arrayList17 = this.wallpapers;
        if (arrayList17 != null) {
            PathUtils.addItem(R.drawable.wall17, false, arrayList17);
        }
        ArrayList<ClockFace> arrayList18 = this.wallpapers;
        if (arrayList18 != null) {
            PathUtils.addItem(R.drawable.wall18, false, arrayList18);
        }
        // The false flag is passed unchanged for every item.
        ArrayList<ClockFace> arrayList19 = this.wallpapers;
        if (arrayList19 != null) {
            PathUtils.addItem(R.drawable.wall19, false, arrayList19);
        }
        ArrayList<ClockFace> arrayList20 = this.wallpapers;
        if (arrayList20 != null) {
            PathUtils.addItem(R.drawable.wall20, false, arrayList20);
        }
        ArrayList<ClockFace> arrayList21 = this.wallpapers;
        if (arrayList21 != null) {
            PathUtils.addItem(R.drawable.wall21, false, arrayList21);
        }
        ArrayList<ClockFace> arrayList22 = this.wallpapers;
        if (arrayList22 != null) {
            PathUtils.addItem(R.drawable.wall22, false, arrayList22);
        }
        ArrayList<ClockFace> arrayList23 = this.wallpapers;
        if (arrayList23 != null) {
            PathUtils.addItem(R.drawable.wall23, false, arrayList23);
        }
        ArrayList<ClockFace> arrayList24 = this.wallpapers;
        if (arrayList24 != null) {
            PathUtils.addItem(R.drawable.wall24, false, arrayList24);
        }
        ArrayList<ClockFace> arrayList25 = this.wallpapers;
        if (arrayList25 != null) {
            PathUtils.addItem(R.drawable.wall25, false, arrayList25);
        }
        ArrayList<ClockFace> arrayList26 = this.wallpapers;
        if (arrayList26 != null) {
            PathUtils.addItem(R.drawable.wall26, false, arrayList26);
        }
        ArrayList<ClockFace> arrayList27 = this.wallpapers;
        if (arrayList27 != null) {
            PathUtils.addItem(R.drawable.wall27, false, arrayList27);
        }
        ArrayList<ClockFace> arrayList28 = this.wallpapers;
        if (arrayList28 != null) {
            PathUtils.addItem(R.drawable.wall28, false, arrayList28);
        }
        ArrayList<ClockFace> arrayList29 = this.wallpapers;
        if (arrayList29 != null) {
            PathUtils.addItem(R.drawable.wall29, false, arrayList29);
        }
        ArrayList<ClockFace> arrayList30 = this.wallpapers;
        if (arrayList30 != null) {
            PathUtils.addItem(R.drawable.wall30, false, arrayList30);
        }
        ArrayList<ClockFace> arrayList31 = this.wallpapers;
        if (arrayList31 != null) {
            PathUtils.addItem(R.drawable.wall31, false, arrayList31);
        }
        ArrayList<ClockFace> arrayList32 = this.wallpapers;
        if (arrayList32 != null) {
            PathUtils.addItem(R.drawable.wall32, false, arrayList32);
        }
        ArrayList<ClockFace> arrayList33 = this.wallpapers;
        if (arrayList33 != null) {
            PathUtils.addItem(R.drawable.wall33, false, arrayList33);
        }
        ArrayList<ClockFace> arrayList34 = this.wallpapers;
        if (arrayList34 != null) {
            PathUtils.addItem(R.drawable.wall34, false, arrayList34);
        }
        ArrayList<ClockFace> arrayList35 = this.wallpapers;
        if (arrayList35 != null) {
            PathUtils.addItem(R.drawable.wall35, false, arrayList35);
        }
        ArrayList<ClockFace> arrayList36 = this.wallpapers;
        if (arrayList36 != null) {
            PathUtils.addItem(R.drawable.wall36, false, arrayList36);
        }
        ArrayList<ClockFace> arrayList37 = this.wallpapers;
        if (arrayList37 != null) {
            PathUtils.addItem(R.drawable.wall37, false, arrayList37);
        }
        ArrayList<ClockFace> arrayList38 = this.wallpapers;
        if (arrayList38 != null) {
            PathUtils.addItem(R.drawable.wall38, false, arrayList38);
        }
        // LiveData's setValue must run on the main thread, so this ViewModel has to be created
        // there. The value published is the list after all 38 adds.
        this.wallpapersLiveData.setValue(this.wallpapers);
    }
}
