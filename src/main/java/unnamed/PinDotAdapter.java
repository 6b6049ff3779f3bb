/*
 * A RecyclerView adapter that shows one card per entry in the wallpapers list, each card
 * previewing a PIN pad with a header and nine dots styled from PinTheme lists by the same index.
 * The constructor restores the selected index from the "APP_PREFERENCES" store. onBindViewHolder
 * styles a card, shows the check overlay on the selected one and installs a click handler that
 * saves a new choice, tells the listener and rebinds every row. onCreateViewHolder inflates
 * pin_item and resolves its child views, failing with the name of the first missing one. Each
 * PinTheme list read here must cover every index below the wallpapers size.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import java.util.ArrayList;

public final class PinDotAdapter extends RecyclerView.Adapter {
  public final Context context;
  /**
   * Only its size is used here, and it sets the number of rows.
   */
  public final ArrayList<Integer> wallpapers;
  public final PinSelectionListener selectionListener;
  /**
   * Index of the card that shows the check overlay; it starts from the saved preference, or 0 when
   * none is stored, and changes on each click.
   */
  public int selectedPosition;

  @Override
  public int getItemCount() {
    return wallpapers.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holderBase, int position) {
    PinViewHolder holder = (PinViewHolder) holderBase;
    Checks.checkParameterIsNotNull(holder, "holder");
    // The header drawable, dot drawable and dot text colour all come from the same position, so
    // the PinTheme lists are parallel.
    holder.headerLayout.setBackgroundResource(PinTheme.transParentArray.get(position));
    holder.dot1.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot2.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot3.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot4.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot5.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot6.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot7.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot8.setBackgroundResource(PinTheme.pinDotArray.get(position));
    holder.dot9.setBackgroundResource(PinTheme.pinDotArray.get(position));
    // Color.parseColor throws IllegalArgumentException when the string is not a colour it
    // recognises, such as "#RRGGBB".
    holder.dot1.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot2.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot3.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot4.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot5.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot6.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot7.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot8.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    holder.dot9.setTextColor(Color.parseColor(PinTheme.dotColors.get(position)));
    // A recycled view may carry styling from an earlier bind, so every attribute is set on each
    // bind, including the typeface.
    holder.dot1.setTypeface(null);
    holder.dot2.setTypeface(null);
    holder.dot3.setTypeface(null);
    holder.dot4.setTypeface(null);
    holder.dot5.setTypeface(null);
    holder.dot6.setTypeface(null);
    holder.dot7.setTypeface(null);
    holder.dot8.setTypeface(null);
    holder.dot9.setTypeface(null);
    // The 40dp size is converted on every call; at density 2.0 it becomes 80 px for width and
    // height.
    setDotSize(holder.dot1, this.dpToPx(40));
    setDotSize(holder.dot2, this.dpToPx(40));
    setDotSize(holder.dot3, this.dpToPx(40));
    setDotSize(holder.dot4, this.dpToPx(40));
    setDotSize(holder.dot5, this.dpToPx(40));
    setDotSize(holder.dot6, this.dpToPx(40));
    setDotSize(holder.dot7, this.dpToPx(40));
    setDotSize(holder.dot8, this.dpToPx(40));
    setDotSize(holder.dot9, this.dpToPx(40));
    // The 18dp value is turned into pixels and applied as PX, so text scales with screen density
    // but not with the user's font scale, unlike an sp size.
    setDotTextSize(holder.dot1, this.dpToPx(18));
    setDotTextSize(holder.dot2, this.dpToPx(18));
    setDotTextSize(holder.dot3, this.dpToPx(18));
    setDotTextSize(holder.dot4, this.dpToPx(18));
    setDotTextSize(holder.dot5, this.dpToPx(18));
    setDotTextSize(holder.dot6, this.dpToPx(18));
    setDotTextSize(holder.dot7, this.dpToPx(18));
    setDotTextSize(holder.dot8, this.dpToPx(18));
    setDotTextSize(holder.dot9, this.dpToPx(18));
    // INVISIBLE keeps the overlay's space in the layout, unlike GONE, so a card's size does not
    // change as the selection moves.
    if (this.selectedPosition == position) {
      holder.checkSelectedPinType.setVisibility(View.VISIBLE);
    } else {
      holder.checkSelectedPinType.setVisibility(View.INVISIBLE);
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The position is captured at bind time; it stays current because notifyDataSetChanged
        // below rebinds every row with fresh handlers.
        selectedPosition = position;
        selectionListener.setPinTheme(selectedPosition);
        // This is the same file and key the constructor reads, so the choice survives recreating
        // the adapter.
        SharedPreferences mSharedPreference = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        Checks.checkNotNull(mSharedPreference);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putInt(PrefEnum.LOCK_POSITION.getKey(), selectedPosition);
        // apply queues the write in the background and reports no failure.
        editor.apply();
        // Rebinding all rows hides the overlay on the old selection and shows it on the new one.
        notifyDataSetChanged();

      }
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int itemType) {
    Checks.checkParameterIsNotNull(parent, "parent");
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.pin_item, parent, false);
    // Remembers which child view was missing for the error message below
    int missingId = R.id.checkSelectedPinType;
    // missingId is set before each lookup, so when a lookup returns null it already names that
    // view; the nesting stops at the first missing child.
    RelativeLayout checkSelectedPinType = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.checkSelectedPinType);
    if (checkSelectedPinType != null) {
      missingId = R.id.dotImage1;
      TextView dotImage1 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage1);
      if (dotImage1 != null) {
        missingId = R.id.dotImage2;
        TextView dotImage2 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage2);
        if (dotImage2 != null) {
          missingId = R.id.dotImage3;
          TextView dotImage3 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage3);
          if (dotImage3 != null) {
            missingId = R.id.dotImage4;
            TextView dotImage4 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage4);
            if (dotImage4 != null) {
              missingId = R.id.dotImage5;
              TextView dotImage5 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage5);
              if (dotImage5 != null) {
                missingId = R.id.dotImage6;
                TextView dotImage6 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage6);
                if (dotImage6 != null) {
                  missingId = R.id.dotImage7;
                  TextView dotImage7 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage7);
                  if (dotImage7 != null) {
                    missingId = R.id.dotImage8;
                    TextView dotImage8 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage8);
                    if (dotImage8 != null) {
                      missingId = R.id.dotImage9;
                      TextView dotImage9 = (TextView) ViewFinder.findChildViewById(view, R.id.dotImage9);
                      if (dotImage9 != null) {
                        missingId = R.id.headerLayout;
                        RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.headerLayout);
                        if (headerLayout != null) {
                          // The inflated root is cast to MaterialCardView, so the layout's root
                          // must be that type or a ClassCastException follows.
                          PinItemBinding binding = new PinItemBinding((MaterialCardView) view, checkSelectedPinType,
                            dotImage1, dotImage2, dotImage3, dotImage4, dotImage5, dotImage6, dotImage7,
                            dotImage8, dotImage9, headerLayout);
                          return new PinViewHolder(binding);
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
    // Only reached when a lookup returned null; getResourceName gives the "package:type/entry"
    // form of the missing ID for the message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Edits the view's existing layout params in place, which relies on the view having params from
   * its XML parent.
   */
  public final void setDotSize(TextView dots, int size) {
    dots.getLayoutParams().height = size;
    dots.getLayoutParams().width = size;
  }

  /**
   * applyDimension returns a float that the cast truncates: 18dp at density 2.625 is 47.25 and
   * becomes 47 px.
   */
  public final int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, this.context.getResources().getDisplayMetrics());
  }

  public final void setDotTextSize(TextView dots, int size) {
    dots.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }

  /**
   * The context is kept for preference writes and dp conversion, so it must stay usable for the
   * adapter's life; the listener is called on each click.
   */
  public PinDotAdapter(Context context, ArrayList<Integer> wallpaperArray, PinSelectionListener selectionListener) {
    super();
    Checks.checkParameterIsNotNull(wallpaperArray, "wallpaperArray");
    this.context = context;
    wallpapers = wallpaperArray;
    this.selectionListener = selectionListener;
    SharedPreferences mSharedPreference = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    Checks.checkNotNull(mSharedPreference);
    // With no saved value the first card, index 0, starts selected; a saved index beyond the list
    // just leaves every overlay hidden.
    selectedPosition = mSharedPreference.getInt(PrefEnum.LOCK_POSITION.getKey(), 0);
  }

  /**
   * Copies the binding's child views into fields named by role so onBindViewHolder can style them
   * directly.
   */
  public static final class PinViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout headerLayout;
    public TextView dot1;
    public TextView dot2;
    public TextView dot3;
    public TextView dot4;
    public TextView dot5;
    public TextView dot6;
    public TextView dot7;
    public TextView dot8;
    public TextView dot9;
    public RelativeLayout checkSelectedPinType;

    public PinViewHolder(PinItemBinding binding) {
      // The binding's root card becomes itemView, which receives the click handler.
      super(binding.rootView);
      RelativeLayout relativeLayout = binding.headerLayout;
      Checks.checkExpressionValueIsNotNull(relativeLayout, "binding.headerLayout");
      this.headerLayout = relativeLayout;
      TextView textView = binding.dotImage1;
      Checks.checkExpressionValueIsNotNull(textView, "binding.dotImage1");
      this.dot1 = textView;
      TextView textView2 = binding.dotImage2;
      Checks.checkExpressionValueIsNotNull(textView2, "binding.dotImage2");
      this.dot2 = textView2;
      TextView textView3 = binding.dotImage3;
      Checks.checkExpressionValueIsNotNull(textView3, "binding.dotImage3");
      this.dot3 = textView3;
      TextView textView4 = binding.dotImage4;
      Checks.checkExpressionValueIsNotNull(textView4, "binding.dotImage4");
      this.dot4 = textView4;
      TextView textView5 = binding.dotImage5;
      Checks.checkExpressionValueIsNotNull(textView5, "binding.dotImage5");
      this.dot5 = textView5;
      TextView textView6 = binding.dotImage6;
      Checks.checkExpressionValueIsNotNull(textView6, "binding.dotImage6");
      this.dot6 = textView6;
      TextView textView7 = binding.dotImage7;
      Checks.checkExpressionValueIsNotNull(textView7, "binding.dotImage7");
      this.dot7 = textView7;
      TextView textView8 = binding.dotImage8;
      Checks.checkExpressionValueIsNotNull(textView8, "binding.dotImage8");
      this.dot8 = textView8;
      TextView textView9 = binding.dotImage9;
      Checks.checkExpressionValueIsNotNull(textView9, "binding.dotImage9");
      this.dot9 = textView9;
      RelativeLayout relativeLayout2 = binding.checkSelectedPinType;
      Checks.checkExpressionValueIsNotNull(relativeLayout2, "binding.checkSelectedPinType");
      this.checkSelectedPinType = relativeLayout2;
    }

  }
}
