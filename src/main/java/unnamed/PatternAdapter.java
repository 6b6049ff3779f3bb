/*
 * Backs a RecyclerView list of pattern lock styles, with one card for each entry in wallpapers.
 * Each bound card takes its header background, dot drawable and tint color from the PinTheme
 * collections at the same position. It resizes its nine dots to about 40dp and shows a check mark
 * only on the selected position, which starts from the LOCK_POSITION preference. Clicks go to a
 * PatternItemClickAdapter built with the position and this adapter, and holders are built only
 * after onCreateViewHolder finds every required child view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import java.util.ArrayList;

public final class PatternAdapter extends RecyclerView.Adapter {
    /**
     * Only its size is read here. The item count comes from this list, but every drawn resource
     * comes from PinTheme, so the PinTheme collections must cover every position this list has.
     */
    public final ArrayList<Integer> wallpapers;
    public final PinSelectionListener clickListener;
    /**
     * Pixel size applied to both the width and the height of every dot image.
     */
    public int itemSize;
    /**
     * Position whose check mark is shown. Each bind compares its position against this value.
     */
    public int selectedPosition;

    public PatternAdapter(final Context context, final ArrayList<Integer> wallpaperArray, final PinSelectionListener clickListener) {
        super();
        this.wallpapers = wallpaperArray;
        this.clickListener = clickListener;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 40dp becomes 40 times the display density in
        // pixels, truncated by the cast. For example, a density of 2.75 gives 110.
        this.itemSize = (int) TypedValue.applyDimension(1, 40.0f, context.getResources().getDisplayMetrics());
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("APP_PREFERENCES", 0);
        // Defaults to 0, so the first item is selected when nothing has been saved.
        this.selectedPosition = (int) sharedPreferences.getInt(PrefEnum.LOCK_POSITION.getKey(), 0);
    }

    @Override
    public int getItemCount() {
        // The count comes from wallpapers, not from the PinTheme collections read in
        // onBindViewHolder.
        return this.wallpapers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // RecyclerView only hands back holders made by onCreateViewHolder, and that method returns
        // only PatternViewHolder instances.
        final PatternViewHolder holder = (PatternViewHolder)viewHolder;
        // Every PinTheme collection is read at the same adapter position, so each one must have an
        // entry for every position up to getItemCount.
        holder.headerLayout.setBackgroundResource((int)PinTheme.transParentArray.get(position));
        // All nine dots share one drawable for this position.
        holder.dotImage1.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage2.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage3.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage4.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage5.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage6.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage7.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage8.setBackgroundResource((int)PinTheme.dotArray.get(position));
        holder.dotImage9.setBackgroundResource((int)PinTheme.dotArray.get(position));
        // Every dot becomes a square of itemSize by itemSize, for example 110 by 110 pixels at
        // density 2.75.
        this.setViewSize(holder.dotImage1, this.itemSize);
        this.setViewSize(holder.dotImage2, this.itemSize);
        this.setViewSize(holder.dotImage3, this.itemSize);
        this.setViewSize(holder.dotImage4, this.itemSize);
        this.setViewSize(holder.dotImage5, this.itemSize);
        this.setViewSize(holder.dotImage6, this.itemSize);
        this.setViewSize(holder.dotImage7, this.itemSize);
        this.setViewSize(holder.dotImage8, this.itemSize);
        this.setViewSize(holder.dotImage9, this.itemSize);
        // The color string is parsed again on every call, and a string Color.parseColor cannot
        // read makes it throw IllegalArgumentException. SRC_IN keeps each image's shape and
        // replaces its color with the tint.
        holder.horizontalLineImage.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.verticalLineImage.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage1.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage2.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage3.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage4.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage5.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage6.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage7.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage8.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        holder.dotImage9.setColorFilter(Color.parseColor(PinTheme.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        // Both branches are needed because a recycled holder may still show the check from an
        // earlier position. INVISIBLE keeps the check's space in the layout, so cards do not shift
        // when the selection moves.
        if (this.selectedPosition == position) {
            holder.checkSelectedPatternType.setVisibility(View.VISIBLE);
        } else {
            holder.checkSelectedPatternType.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on each bind so the position it captures matches the holder's
        // current binding rather than a position it had before recycling.
        holder.itemView.setOnClickListener(new PatternItemClickAdapter(position, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // passed only so the root gets layout params generated from it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pattern_item, parent, false);
        // Look up every child view; the id of the first missing one is reported below.
        int missingId = R.id.checkSelectedPatternType;
        final RelativeLayout checkSelectedPatternType = (RelativeLayout) ViewBindingHelper.findChildViewById(view, R.id.checkSelectedPatternType);
        if (checkSelectedPatternType != null) {
            missingId = R.id.dotImage1;
            final ImageView dotImage1 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage1);
            if (dotImage1 != null) {
                missingId = R.id.dotImage2;
                final ImageView dotImage2 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage2);
                if (dotImage2 != null) {
                    missingId = R.id.dotImage3;
                    final ImageView dotImage3 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage3);
                    if (dotImage3 != null) {
                        missingId = R.id.dotImage4;
                        final ImageView dotImage4 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage4);
                        if (dotImage4 != null) {
                            missingId = R.id.dotImage5;
                            final ImageView dotImage5 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage5);
                            if (dotImage5 != null) {
                                missingId = R.id.dotImage6;
                                final ImageView dotImage6 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage6);
                                if (dotImage6 != null) {
                                    missingId = R.id.dotImage7;
                                    final ImageView dotImage7 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage7);
                                    if (dotImage7 != null) {
                                        missingId = R.id.dotImage8;
                                        final ImageView dotImage8 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage8);
                                        if (dotImage8 != null) {
                                            missingId = R.id.dotImage9;
                                            final ImageView dotImage9 = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.dotImage9);
                                            if (dotImage9 != null) {
                                                missingId = R.id.headerLayout;
                                                final RelativeLayout headerLayout = (RelativeLayout) ViewBindingHelper.findChildViewById(view, R.id.headerLayout);
                                                if (headerLayout != null) {
                                                    missingId = R.id.horizontalLineImage;
                                                    final ImageView horizontalLineImage = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.horizontalLineImage);
                                                    if (horizontalLineImage != null) {
                                                        missingId = R.id.verticalLineImage;
                                                        final ImageView verticalLineImage = (ImageView) ViewBindingHelper.findChildViewById(view,
                                                                R.id.verticalLineImage);
                                                        if (verticalLineImage != null) {
                                                            // The root is cast to MaterialCardView, so the
                                                            // pattern_item layout's root must be one.
                                                            final PatternItemBinding patternItemBinding = new PatternItemBinding((MaterialCardView) view,
                                                                    checkSelectedPatternType, dotImage1, dotImage2, dotImage3, dotImage4, dotImage5,
                                                                    dotImage6, dotImage7, dotImage8, dotImage9, headerLayout, horizontalLineImage,
                                                                    verticalLineImage);
                                                            // This is the only return. Any missing child falls
                                                            // through every enclosing if to the throw below.
                                                            return new PatternViewHolder(patternItemBinding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id that failed to resolve.
        final String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here stops a holder with null view fields from being created, since
        // onBindViewHolder dereferences every one of them.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Writes through the view's existing layout params instead of setting new ones, so the view
     * must already have params. Views inflated from a layout always do. No requestLayout is
     * issued, so the new size applies at the view's next layout pass.
     */
    public final void setViewSize(final ImageView imageView, final int n) {
        imageView.getLayoutParams().height = n;
        imageView.getLayoutParams().width = n;
    }

    /**
     * Holds direct references to the card's child views, so each bind skips view lookups.
     */
    public static final class PatternViewHolder extends RecyclerView.ViewHolder {
       public RelativeLayout checkSelectedPatternType;
       public RelativeLayout headerLayout;
       public ImageView dotImage1;
       public ImageView dotImage2;
       public ImageView dotImage3;
       public ImageView dotImage4;
       public ImageView dotImage5;
       public ImageView dotImage6;
       public ImageView dotImage7;
       public ImageView dotImage8;
       public ImageView dotImage9;
       public ImageView horizontalLineImage;
       public ImageView verticalLineImage;

        /**
         * Copies every view reference out of the binding, and the binding itself is not kept.
         */
        public PatternViewHolder(final PatternItemBinding patternItemBinding) {
            // rootView becomes itemView, which onBindViewHolder gives the click listener.
            super(patternItemBinding.rootView);
            final RelativeLayout headerLayout = patternItemBinding.headerLayout;
            this.headerLayout = headerLayout;
            final ImageView dotImage1 = patternItemBinding.dotImage1;
            this.dotImage1 = dotImage1;
            final ImageView dotImage2 = patternItemBinding.dotImage2;
            this.dotImage2 = dotImage2;
            final ImageView dotImage3 = patternItemBinding.dotImage3;
            this.dotImage3 = dotImage3;
            final ImageView dotImage4 = patternItemBinding.dotImage4;
            this.dotImage4 = dotImage4;
            final ImageView dotImage5 = patternItemBinding.dotImage5;
            this.dotImage5 = dotImage5;
            final ImageView dotImage6 = patternItemBinding.dotImage6;
            this.dotImage6 = dotImage6;
            final ImageView dotImage7 = patternItemBinding.dotImage7;
            this.dotImage7 = dotImage7;
            final ImageView dotImage8 = patternItemBinding.dotImage8;
            this.dotImage8 = dotImage8;
            final ImageView dotImage9 = patternItemBinding.dotImage9;
            this.dotImage9 = dotImage9;
            final ImageView verticalLineImage = patternItemBinding.verticalLineImage;
            this.verticalLineImage = verticalLineImage;
            final ImageView horizontalLineImage = patternItemBinding.horizontalLineImage;
            this.horizontalLineImage = horizontalLineImage;
            final RelativeLayout checkSelectedPatternType = patternItemBinding.checkSelectedPatternType;
            this.checkSelectedPatternType = checkSelectedPatternType;
        }
    }
}
