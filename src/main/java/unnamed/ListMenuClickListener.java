/*
 * Click listener shared by two adapters, choosing its work from a task code set by the
 * constructor. With task 0 it opens a themed popup menu of actions for one intruder image, forcing
 * menu icons on through reflection; with any other task it moves a pin dot adapter's selection to
 * the stored position. The owner field holds the adapter and is cast back to the type that matches
 * the task.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.sylalin.gesturelockscreen.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ListMenuClickListener implements View.OnClickListener {
    public final int task;
    public final int position;
    public final Object owner;

    public ListMenuClickListener(int index, PinDotAdapter pinDotAdapter) {
        this.task = 1;
        this.position = index;
        this.owner = pinDotAdapter;
    }

    /**
     * The int argument becomes the list position; the task is fixed at 0 for this constructor.
     */
    public ListMenuClickListener(IntruderImagesAdapter intruderImagesAdapter, int taskId) {
        this.task = 0;
        this.owner = intruderImagesAdapter;

        this.position = taskId;
    }

    @Override
    public final void onClick( View it) {
        switch (this.task) {
            case 0: {
                IntruderImagesAdapter adapter = (IntruderImagesAdapter) this.owner;
                int index = this.position;

                Object item = adapter.intruderList.get(index);

                IntruderImage image = (IntruderImage) item;
                Context context = adapter.context;
                int style = R.style.MyPopupOtherStyle;

                ContextThemeWrapper wrapper = new ContextThemeWrapper(context, style);

                AnchoredPopupMenu popup = new AnchoredPopupMenu(wrapper, it, 8388613);
                try {
                    // Force the popup helper to show menu icons
                    Field[] fields = AnchoredPopupMenu.class.getDeclaredFields();

                    // Scans the popup class's own declared fields for one named mPopup, reads it
                    // from this popup and invokes setForceShowIcon(true) on its runtime class; the
                    // loop stops at the first match.
                    int i = 0;
                    int count = fields.length;

                    while (i < count) {
                        Field field = fields[i];
                        if (NullChecks.areEqual("mPopup", field.getName())) {
                            field.setAccessible(true);
                            Object helper = field.get(popup);
                            Class helperClass = Class.forName(helper.getClass().getName());
                            Method method = helperClass.getMethod("setForceShowIcon", new Class[]{Boolean.TYPE});
                            method.invoke(helper, new Object[]{true});
                            break;
                        }

                        ++i;
                    }
                } catch (Exception e) {
                    // Any reflection failure, such as a missing field or method or a null helper,
                    // is printed and ignored, so the menu still shows, only without forced icons.
                    e.printStackTrace();
                }

                int menuRes = R.menu.pop_up_menu;

                (new PopupMenuInflater(popup.context)).inflate(menuRes, popup.menu);
                // Menu item clicks go to a listener given the adapter, the image and its position.
                popup.listener = new IntruderMenuListener(adapter, image, index);
                // If the helper cannot show the popup, the click fails with an
                // IllegalStateException.
                if (!popup.helper.tryShow()) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                break;
            }
            default: {
                int index = this.position;
                PinDotAdapter adapter = (PinDotAdapter) this.owner;

                // Position -1 is ignored. Otherwise, with selection 2 and a tap on 5: the listener
                // gets 5, dot 2 is redrawn while selectedPosition is still 2, selectedPosition
                // becomes 5, then dot 5 is redrawn.
                if (index != -1) {
                    adapter.selectionListener.onSelected(index);
                    adapter.updateDot(adapter.selectedPosition);
                    adapter.selectedPosition = index;
                    adapter.updateDot(index);
                }
                break;
            }
        }
    }
}
