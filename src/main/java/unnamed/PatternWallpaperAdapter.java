/*
 * Backs a RecyclerView of pattern-lock style previews, each row showing nine dot images plus a
 * horizontal and a vertical line image. The wallpapers list only fixes how many rows exist;
 * backgrounds, dot drawables and tint colours are all taken from the ClockConfig arrays at the
 * row's position. onCreateViewHolder inflates the row layout and resolves every child into an
 * ItemPatternBinding, which ItemViewHolder unpacks into fields that onBindViewHolder then styles.
 * selectedPosition decides which row shows its check marker, and each row's click goes to an
 * ItemClickListener built with that row's position and this adapter.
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

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PatternWallpaperAdapter extends RecyclerView.Adapter {

    public final LockStyleListener listener;

    /**
     * Only its size is read here, as the row count; row content is indexed from ClockConfig by
     * position.
     */
    public final ArrayList<Integer> wallpapers;

    /**
     * Row whose check marker is visible, compared with each position as it is bound. It is public
     * and non-final, so if other code changes it, the old and new rows must be rebound before
     * their markers update.
     */
    public int selectedPosition;

    /**
     * Pixel size used for both the width and the height of every dot, computed once in the
     * constructor from 40 dp.
     */
    public int itemSize;

    /**
     * Makes the view a square of viewSize pixels by editing its existing layout params in place,
     * so the view must already have params, as children inflated inside the row layout do.
     */
    public final void setViewSize(ImageView imageView, int viewSize) {
        imageView.getLayoutParams().height = viewSize;
        imageView.getLayoutParams().width = viewSize;
    }

    /**
     * When isDelay is false the stored choice wins: the passed selectedPosition is replaced by the
     * saved LOCK_POSITION value. When isDelay is true, the caller's value is kept as given.
     */
    public PatternWallpaperAdapter(Context context, ArrayList<Integer> wallpaperArray, LockStyleListener listener, boolean isDelay, int selectedPosition) {
        // Fails at construction on a null list, rather than later when getItemCount runs during
        // layout.
        Intrinsics.checkNotNullParameter(wallpaperArray, "wallpaperArray");
        this.wallpapers = wallpaperArray;
        this.listener = listener;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 40 dp is converted for the screen density;
        // density 1.3125 gives 52.5, which the int cast truncates to 52.
        this.itemSize = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, context.getResources().getDisplayMetrics()));
        if (!isDelay) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
            // Reads the private APP_PREFERENCES file and falls back to row 0 when no position has
            // been saved.
            selectedPosition = sharedPreferences.getInt(PrefEnum.LOCK_POSITION.getKey(), 0);
        }
        this.selectedPosition = selectedPosition;
    }


    @Override
    public int getItemCount() {
        // ClockConfig's transParentArray, dotArray and colorArray must each hold at least this
        // many entries, or binding a high position throws IndexOutOfBoundsException.
        return wallpapers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder is cast before the null check, so it must be an ItemViewHolder from
        // onCreateViewHolder. Each colorArray entry must also be a colour string that
        // Color.parseColor accepts, or binding throws IllegalArgumentException.
        Intrinsics.checkNotNullParameter((ItemViewHolder) viewHolder, "holder");
        ((ItemViewHolder) viewHolder).headerLayout.setBackgroundResource(((Number) ClockConfig.transParentArray.get(position)).intValue());
        ((ItemViewHolder) viewHolder).dotImage1.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage2.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage3.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage4.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage5.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage6.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage7.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage8.setBackgroundResource(ClockConfig.dotArray.get(position));
        ((ItemViewHolder) viewHolder).dotImage9.setBackgroundResource(ClockConfig.dotArray.get(position));

        // Every dot is forced to the same itemSize square, overriding whatever size the row layout
        // declares; the new params apply when RecyclerView lays out the bound item.
        setViewSize(((ItemViewHolder) viewHolder).dotImage1, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage2, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage3, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage4, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage5, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage6, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage7, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage8, this.itemSize);
        setViewSize(((ItemViewHolder) viewHolder).dotImage9, this.itemSize);

        ((ItemViewHolder) viewHolder).horizontalLineImage.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).verticalLineImage.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage1.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage2.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage3.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage4.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage5.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage6.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage7.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage8.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);
        ((ItemViewHolder) viewHolder).dotImage9.setColorFilter(Color.parseColor(ClockConfig.colorArray.get(position)), PorterDuff.Mode.SRC_IN);

        // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected rows lay
        // out alike. The else branch is needed because a recycled holder may still show the marker
        // from a previously selected row.
        if (selectedPosition == position) {
            ((ItemViewHolder) viewHolder).checkSelectedPatternType.setVisibility(View.VISIBLE);
        } else {
            ((ItemViewHolder) viewHolder).checkSelectedPatternType.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, replacing any left on a recycled itemView, and it
        // captures this bind's position.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(position, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. The inflated root
        // must be a MaterialCardView for the binding cast further down.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pattern, parent, false);
        // Id of the child view that was looked up last; reported if it is missing.
        int missingId = R.id.checkSelectedPatternType;
        // Children are looked up one at a time, and each lookup runs only if the previous one
        // succeeded. missingId is moved ahead before each lookup, so whichever one returns null is
        // the id reported.
        RelativeLayout checkSelectedPatternType = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.checkSelectedPatternType);
        if (checkSelectedPatternType != null) {
            missingId = R.id.dotImage1;
            ImageView dotImage1 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage1);
            if (dotImage1 != null) {
                missingId = R.id.dotImage2;
                ImageView dotImage2 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage2);
                if (dotImage2 != null) {
                    missingId = R.id.dotImage3;
                    ImageView dotImage3 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage3);
                    if (dotImage3 != null) {
                        missingId = R.id.dotImage4;
                        ImageView dotImage4 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage4);
                        if (dotImage4 != null) {
                            missingId = R.id.dotImage5;
                            ImageView dotImage5 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage5);
                            if (dotImage5 != null) {
                                missingId = R.id.dotImage6;
                                ImageView dotImage6 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage6);
                                if (dotImage6 != null) {
                                    missingId = R.id.dotImage7;
                                    ImageView dotImage7 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage7);
                                    if (dotImage7 != null) {
                                        missingId = R.id.dotImage8;
                                        ImageView dotImage8 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage8);
                                        if (dotImage8 != null) {
                                            missingId = R.id.dotImage9;
                                            ImageView dotImage9 = (ImageView) ViewFinder.findChildViewById(view, R.id.dotImage9);
                                            if (dotImage9 != null) {
                                                missingId = R.id.styleHeaderLayout;
                                                RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.styleHeaderLayout);
                                                if (headerLayout != null) {
                                                    missingId = R.id.horizontalLineImage;
                                                    ImageView horizontalLineImage = (ImageView) ViewFinder.findChildViewById(view, R.id.horizontalLineImage);
                                                    if (horizontalLineImage != null) {
                                                        missingId = R.id.verticalLineImage;
                                                        ImageView verticalLineImage = (ImageView) ViewFinder.findChildViewById(view, R.id.verticalLineImage);
                                                        if (verticalLineImage != null) {
                                                            // Reached only when all thirteen required children
                                                            // were found.
                                                            ItemPatternBinding binding = new ItemPatternBinding((MaterialCardView) view,
                                                                    checkSelectedPatternType, dotImage1, dotImage2, dotImage3, dotImage4,
                                                                    dotImage5, dotImage6, dotImage7, dotImage8, dotImage9, headerLayout,
                                                                    horizontalLineImage, verticalLineImage);
                                                            return new ItemViewHolder(binding);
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
        // Turns the failing id into its resource name so the exception names the view the layout
        // lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps direct references to one row's child views so that binding does not search the view
     * tree again.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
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
        public RelativeLayout checkSelectedPatternType;
        public ImageView verticalLineImage;
        public ImageView horizontalLineImage;

        /**
         * Uses binding.rootView as the item view and copies each child reference with a null
         * check. The checks cannot trip for bindings from onCreateViewHolder, which builds one
         * only after every lookup succeeded.
         */
        public ItemViewHolder(ItemPatternBinding binding) {
            super(binding.rootView);
            RelativeLayout relativeLayout = binding.headerLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.headerLayout");
            this.headerLayout = relativeLayout;
            ImageView imageView = binding.dotImage1;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.dotImage1");
            this.dotImage1 = imageView;
            ImageView imageView2 = binding.dotImage2;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.dotImage2");
            this.dotImage2 = imageView2;
            ImageView imageView3 = binding.dotImage3;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.dotImage3");
            this.dotImage3 = imageView3;
            ImageView imageView4 = binding.dotImage4;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.dotImage4");
            this.dotImage4 = imageView4;
            ImageView imageView5 = binding.dotImage5;
            Intrinsics.checkNotNullExpressionValue(imageView5, "binding.dotImage5");
            this.dotImage5 = imageView5;
            ImageView imageView6 = binding.dotImage6;
            Intrinsics.checkNotNullExpressionValue(imageView6, "binding.dotImage6");
            this.dotImage6 = imageView6;
            ImageView imageView7 = binding.dotImage7;
            Intrinsics.checkNotNullExpressionValue(imageView7, "binding.dotImage7");
            this.dotImage7 = imageView7;
            ImageView imageView8 = binding.dotImage8;
            Intrinsics.checkNotNullExpressionValue(imageView8, "binding.dotImage8");
            this.dotImage8 = imageView8;
            ImageView imageView9 = binding.dotImage9;
            Intrinsics.checkNotNullExpressionValue(imageView9, "binding.dotImage9");
            this.dotImage9 = imageView9;
            ImageView imageView10 = binding.verticalLineImage;
            Intrinsics.checkNotNullExpressionValue(imageView10, "binding.verticalLineImage");
            this.verticalLineImage = imageView10;
            ImageView imageView11 = binding.horizontalLineImage;
            Intrinsics.checkNotNullExpressionValue(imageView11, "binding.horizontalLineImage");
            this.horizontalLineImage = imageView11;
            RelativeLayout relativeLayout2 = binding.checkSelectedPatternType;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.checkSelectedPatternType");
            this.checkSelectedPatternType = relativeLayout2;
        }
    }
}
