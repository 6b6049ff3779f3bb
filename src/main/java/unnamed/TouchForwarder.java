/*
 * Passes every touch on the view to the owner's gesture detector and returns true, so the view
 * keeps receiving the rest of each gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class TouchForwarder implements View.OnTouchListener {
    public final GestureHost owner;

    public TouchForwarder(GestureHost owner) {
        this.owner = owner;
    }

    @Override

    public boolean onTouch(View v, MotionEvent event) {
        owner.gestureDetector.onTouchEvent(event);
        return true;
    }
}
