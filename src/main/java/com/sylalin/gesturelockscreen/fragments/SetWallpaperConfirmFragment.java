package com.sylalin.gesturelockscreen.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

import java.util.Objects;

import unnamed.BackButtonClickListener;
import unnamed.ClickHandler;
import unnamed.FragmentSetWallpaperConfirmBinding;
import unnamed.ImageRequest;
import unnamed.ImageRequestManager;
import unnamed.NullChecks;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class SetWallpaperConfirmFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public String filePath = "";
    public int thumbnail;
    public boolean isGallery;

    @Override
    public ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(R.layout.fragment_set_wallpaper_confirm, viewGroup, false);
        // n always holds the ID being looked up, so the exception below names the first view the
        // layout lacks.
        int n = R.id.backBtn;
        final ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.backBtn);
        if (imageView != null) {
            n = R.id.changeBg;
            final LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(inflate, R.id.changeBg);
            if (linearLayoutCompat != null) {
                n = R.id.imageViewShow;
                final ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.imageViewShow);
                if (imageView2 != null) {
                    n = R.id.toolbarRelative;
                    final LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(inflate, R.id.toolbarRelative);
                    if (linearLayoutCompat2 != null) {
                        n = R.id.toolbarTitle;
                        final MaterialTextView materialTextView = ViewBindings.findChildViewById(inflate, R.id.toolbarTitle);
                        if (materialTextView != null) {
                            return new FragmentSetWallpaperConfirmBinding((ConstraintLayout) inflate, imageView, linearLayoutCompat, imageView2, linearLayoutCompat2, materialTextView);
                        }
                    }
                }
            }
        }
        // A missing child view is reported by its resource name instead of failing later with a
        // bare null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public void onBackPressedAction() {
        // Back always returns to setWallpaperFragment, whichever source was shown.
        navigateTo(R.id.setWallpaperFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle requireArguments = requireArguments();
        // isGallery selects the source: a file path from the arguments, or a drawable resource ID.
        boolean z = requireArguments.getBoolean("isGallery");
        this.isGallery = z;
        if (z) {
            // Any exception while loading is caught and discarded, and the image view is left
            // unchanged.
            try {
                // String.valueOf turns a missing "filePath" into the text "null" rather than a
                // null reference.
                this.filePath = String.valueOf(requireArguments.getString("filePath"));

                ImageRequestManager requestManager = com.bumptech.glide.a.d(requireContext());
                String str = this.filePath;
                Objects.requireNonNull(requestManager);
                ImageRequest<Drawable> request = new ImageRequest<>(requestManager.imageLoader, requestManager, Drawable.class, requestManager.context).load(str);
                ViewBinding viewBinding = binding;
                NullChecks.checkNotNull(viewBinding);
                request.into(((FragmentSetWallpaperConfirmBinding) viewBinding).imageViewShow);
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {

            // getInt yields 0 when "thumbnail" is absent.
            this.thumbnail = requireArguments.getInt("thumbnail");

            ImageRequest<Drawable> request2 = com.bumptech.glide.a.d(requireContext()).load(this.thumbnail);
            ViewBinding viewBinding2 = binding;
            NullChecks.checkNotNull(viewBinding2);
            request2.into(((FragmentSetWallpaperConfirmBinding) viewBinding2).imageViewShow);
        }

        ViewBinding viewBinding3 = binding;
        NullChecks.checkNotNull(viewBinding3);
        ((FragmentSetWallpaperConfirmBinding) viewBinding3).backBtn.setOnClickListener(new ClickHandler(this, 8));

        ViewBinding viewBinding4 = binding;
        NullChecks.checkNotNull(viewBinding4);
        ((FragmentSetWallpaperConfirmBinding) viewBinding4).changeBg.setOnClickListener(new BackButtonClickListener(this, 8));
    }
}
