/*
 * RecyclerView adapter for a twelve-cell keypad. Positions 0 to 10 are number cells and position
 * 11 is the delete cell; getItemViewType picks the type and onCreateViewHolder inflates one of two
 * layouts for it. onBindViewHolder applies whatever KeypadStyle the style field holds at bind
 * time, which sets colors, sizes and enabled state. Clicks go to handler objects built from the
 * adapter and a position. The delete cell also tints its icon while pressed, through a touch
 * listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

public final class NumberPadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until set from outside. While it is null, number cells keep their layout defaults and
     * are disabled, and the delete icon keeps its layout size.
     */
    public KeypadStyle style;
    public OnNumberClickListener numberClickListener;
    public ButtonListener buttonListener;
    /**
     * Only the delete cell reads this: the custom icon styling applies only while the count is
     * above zero.
     */
    public int selectedCount;
    /**
     * Refreshed from preferences on every bind, and false when prefs is null.
     */
    public boolean visiblePass;
    public Context context;
    public PrefsHelper prefs;

    public NumberPadAdapter(Context context) {
        this.context = context;
        this.prefs = new PrefsHelper(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PrefsHelper prefs = this.prefs;
        this.visiblePass = prefs != null && prefs.getBoolean(PrefEnum.VISIBLE_PASS.getKey());
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            NumberViewHolder numberViewHolder = (NumberViewHolder) holder;
            // Position 10 is the zero key
            if (i == 10) {
                numberViewHolder.label.setText("0");
            } else {
                // Positions 0 to 8 show 1 to 9. Position 9 computes (9 + 1) % 10 = 0, but that
                // cell is blanked further down.
                numberViewHolder.label.setText(String.valueOf((i + 1) % 10));
            }
            KeypadStyle style3 = this.style;
            if (style3 != null) {
                Integer textColor = style3.textColor;
                // The color is unboxed, so any style that is set must carry a text color.
                numberViewHolder.label.setTextColor(textColor.intValue());
                KeypadStyle style4 = this.style;
                // A null buttonBackground leaves the background from the layout in place.
                if ((style4 != null ? style4.buttonBackground : null) != null) {
                    numberViewHolder.label.setBackground(style4 != null ? style4.buttonBackground : null);
                }
                TextView textView3 = numberViewHolder.label;
                KeypadStyle style5 = this.style;
                Float textSize;
                if (style5 != null) {
                    textSize = (float) style5.textSize;
                } else {
                    textSize = null;
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is read as pixels.
                textView3.setTextSize(0, textSize.floatValue());
                KeypadStyle widthStyle = this.style;
                // Width and height both come from buttonSize, which gives square keys. The value
                // is unboxed, so buttonSize must be non-null.
                Integer width = widthStyle != null ? widthStyle.buttonSize : null;
                int widthValue = width;
                KeypadStyle heightStyle = this.style;
                Integer height = heightStyle != null ? heightStyle.buttonSize : null;
                int heightValue = height;
                numberViewHolder.label.setLayoutParams(new LinearLayout.LayoutParams(widthValue, heightValue));
            }
            TextView textView4 = numberViewHolder.label;
            KeypadStyle style6 = this.style;
            // A key is enabled only when a style is set and its buttonsEnabled flag is true.
            textView4.setEnabled(style6 != null && style6.buttonsEnabled);
            // Position 9 is an empty, disabled cell
            if (i == 9) {
                // A transparent background and text color, together with disabling, hide this cell
                // and block taps, overriding the style applied above.
                numberViewHolder.label.setBackgroundResource(R.drawable.transparent);
                TextView textView5 = numberViewHolder.label;
                Context context = this.context;
                Object lock = ColorCompat.LOCK;
                textView5.setTextColor(ColorCompat.Api23.getColor(context, R.color.transparent));
                numberViewHolder.label.setEnabled(false);
            }
            // This listener carries the bound position and replaces the one set in the holder's
            // constructor.
            numberViewHolder.label.setOnClickListener(new NumberClickHandler(this, i, numberViewHolder));
        } else if (viewType == 1) {
            DeleteViewHolder deleteViewHolder = (DeleteViewHolder) holder;
            KeypadStyle style7 = this.style;
            // The custom branch needs customDeleteIcon and at least one selected item. Otherwise
            // the else branch only shows and sizes the icon.
            if ((style7 != null && style7.customDeleteIcon) && this.selectedCount > 0) {
                // 0 is View.VISIBLE, and both branches show the icon.
                deleteViewHolder.icon.setVisibility(0);
                KeypadStyle style8 = this.style;
                if ((style8 != null ? style8.deleteIcon : null) != null) {
                    deleteViewHolder.icon.setImageDrawable(style8 != null ? style8.deleteIcon : null);
                }
                ImageView imageView2 = deleteViewHolder.icon;
                Context context2 = this.context;
                Object lock = ColorCompat.LOCK;
                // A white tint with SRC_ATOP colors only the opaque pixels of the icon.
                imageView2.setColorFilter(ColorCompat.Api23.getColor(context2, R.color.white), PorterDuff.Mode.SRC_ATOP);
                KeypadStyle widthStyle = this.style;
                Integer width = widthStyle != null ? widthStyle.deleteIconSize : null;
                int widthValue = width;
                KeypadStyle heightStyle = this.style;
                Integer height = heightStyle != null ? heightStyle.deleteIconSize : null;
                int heightValue = height;
                // The icon is square, with deleteIconSize used for both sides.
                deleteViewHolder.icon.setLayoutParams(new LinearLayout.LayoutParams(widthValue, heightValue));
            } else {
                deleteViewHolder.icon.setVisibility(0);
                // As with the number keys, the size waits for a style to be set.
                if (this.style == null) return;
                KeypadStyle widthStyle = this.style;
                Integer width = widthStyle != null ? widthStyle.deleteIconSize : null;
                int widthValue = width;
                KeypadStyle heightStyle = this.style;
                Integer height = heightStyle != null ? heightStyle.deleteIconSize : null;
                int heightValue = height;
                deleteViewHolder.icon.setLayoutParams(new LinearLayout.LayoutParams(widthValue, heightValue));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed: eleven number cells plus the delete cell.
        return 12;
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 11 gets view type 1, the delete cell.
        return i == 11 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // View type 0 inflates a number cell, and any other type inflates the delete cell.
        if (i == 0) {
            View inflate = from.inflate(R.layout.layout_number_item, viewGroup, false);
            holder = new NumberViewHolder(inflate);
        } else {
            View inflate2 = from.inflate(R.layout.layout_delete_item, viewGroup, false);
            holder = new DeleteViewHolder(inflate2);
        }
        return holder;
    }

    public final class DeleteViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_DELETE = 0;
        public ImageView icon;
        public LinearLayout layout;

        @SuppressLint("ClickableViewAccessibility")
        public DeleteViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.button);
            this.layout = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.buttonImage);
            this.icon = (ImageView) findViewById2;
            // Taps and long presses are attached to the surrounding layout, not to the icon, and
            // the click handler is given position 11.
            this.layout.setOnClickListener(new IndexedClickHandler(NumberPadAdapter.this, 11));
            this.layout.setOnLongClickListener(new DeleteLongClickHandler(NumberPadAdapter.this));
            this.layout.setOnTouchListener(new View.OnTouchListener() {
                // The view's bounds in its parent's coordinates, captured again on each press.
                public Rect bounds;

                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    // 0 = ACTION_DOWN: tint the icon and remember the button bounds
                    if (event != null && event.getAction() == 0) {
                        ImageView imageView = icon;
                        KeypadStyle style = NumberPadAdapter.this.style;
                        Integer pressedColor = style != null ? style.pressedColor : null;
                        imageView.setColorFilter(pressedColor.intValue());
                        Integer left = v != null ? v.getLeft() : null;
                        int intValue = left;
                        int top = v.getTop();
                        int right = v.getRight();
                        int bottom = v.getBottom();
                        // getLeft, getTop, getRight and getBottom are relative to the parent, so
                        // the stored bounds are in parent coordinates.
                        this.bounds = new Rect(intValue, top, right, bottom);
                    }
                    // 1 = ACTION_UP
                    if (event != null && event.getAction() == 1) {
                        icon.clearColorFilter();
                    }
                    // 2 = ACTION_MOVE: drop the tint once the finger leaves the button
                    if (event != null && event.getAction() == 2) {
                        Boolean inside = null;
                        Rect rect = this.bounds;
                        if (rect != null) {
                            Integer left = v != null ? v.getLeft() : null;
                            // Touch coordinates are relative to the view, so adding its left and
                            // top moves them into the space of the bounds. With bounds from 100,50
                            // to 200,150 and an event x of 120, the point is at 220, which is
                            // outside, so the tint clears.
                            inside = rect.contains(left.intValue() + (int) event.getX(),
                                    v.getTop() + (int) event.getY());
                        }
                        if (!inside) {
                            icon.clearColorFilter();
                        }
                    }
                    // Returning false lets the click and long-click listeners still receive the
                    // events.
                    return false;
                }
            });
        }
    }

    public final class NumberViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_NUMBER = 0;
        public TextView label;

        public NumberViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.button);
            TextView textView = (TextView) findViewById;
            this.label = textView;
            // This listener is built with the argument 1 when the holder is created, and
            // onBindViewHolder sets another one on the same view.
            textView.setOnClickListener(new ViewHolderClickHandler(NumberPadAdapter.this, this, 1));
        }
    }

    public interface OnNumberClickListener {
        void onNumberClick(int number);
    }

    public interface ButtonListener {
        void onDeleteClick();

        void onDeleteLongClick();
    }
}
