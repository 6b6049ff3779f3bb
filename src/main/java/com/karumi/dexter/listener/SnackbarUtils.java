/*
 * Builds and shows a Snackbar by hand, first walking up the view tree to find a parent to attach
 * it to. It inflates the content layout that matches the theme, then sets the message, optional
 * action, duration and callback. Finally it registers the Snackbar with the shared SnackbarManager
 * under its lock, rescheduling it if it is already current, or queuing it as next.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

import unnamed.SnackbarActionListener;

public class SnackbarUtils {

    public static void show(View view,
                            String message, int duration,
                            String buttonText,
                            View.OnClickListener listener,
                            BaseTransientBottomBar.BaseCallback<Snackbar> listenerSnackbar) {

        // 寻找合适的父视图
        ViewGroup parent = null;
        // A CoordinatorLayout ends the search at once, as does the android.R.id.content
        // FrameLayout. Any other FrameLayout is only remembered as a fallback, so the outermost
        // one found wins if neither stopping case occurs.
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                } else {
                    parent = (ViewGroup) view;
                }
            }

            view = view != null &&
                    view.getParent() instanceof View ?
                    (View) view.getParent() : null;
        }

        // Reached only when no CoordinatorLayout or FrameLayout sits anywhere on the path to the
        // root.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
            );
        }

        // 初始化 Snackbar
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only indexes 0 and 1 of the passed attribute array are read; the mtrl layout is chosen
        // only when both resolve to a resource, and otherwise the design layout is used.
        TypedArray a = context.obtainStyledAttributes(Snackbar.C);
        int background = a.getResourceId(0, -1);
        int actionBackground = a.getResourceId(1, -1);
        a.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                background != -1 && actionBackground != -1
                        ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
        Snackbar snackbar = new Snackbar(context, parent, content, content);

        // 设置消息
        TextView textView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
        textView.setText(message);

        // 设置持续时间
        snackbar.duration = duration;

        // 设置动作
        if (buttonText != null && listener != null) {
            TextView actionTextView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(buttonText)) {
                snackbar.hasAction = true;
                actionTextView.setVisibility(View.VISIBLE);
                actionTextView.setText(buttonText);
                actionTextView.setOnClickListener(new SnackbarActionListener(snackbar, listener, 0));
            } else {
                actionTextView.setVisibility(View.GONE);
                actionTextView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }

        // 设置监听器
        if (listenerSnackbar != null) {
            // The callbacks list is created lazily, so it may still be null on a fresh Snackbar.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList<>();
            }
            snackbar.callbacks.add(listenerSnackbar);
        }

        // 显示 Snackbar
        SnackbarManager mCManager = SnackbarManager.getInstance();
        int duration1 = snackbar.getDuration();
        SnackbarManager.Callback managedCallback = snackbar.managerCallback;
        // Every read and write of the manager's current and next records happens under its lock,
        // which keeps this in step with other shows and dismissals.
        synchronized (mCManager.lock) {
            // When this Snackbar is already on screen, only its duration changes: pending timeout
            // messages for its record are dropped and a fresh timeout is scheduled from the new
            // duration.
            if (mCManager.isCurrentSnackbarLocked(managedCallback)) {
                SnackbarManager.SnackbarRecord record = mCManager.currentSnackbar;
                record.duration = duration1;
                mCManager.handler.removeCallbacksAndMessages(record);
                mCManager.scheduleTimeoutLocked(mCManager.currentSnackbar);
                return;
            } else {
                // An existing next record is reused, so showing the same Snackbar twice never
                // queues it twice.
                if (mCManager.isNextSnackbarLocked(managedCallback)) {
                    mCManager.nextSnackbar.duration = duration1;
                } else {
                    mCManager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration1, managedCallback);
                }
                // The next record is shown at once when nothing is current or the current one
                // cannot be cancelled; otherwise it stays queued as next.
                if (mCManager.currentSnackbar == null || !mCManager.cancelSnackbarLocked(mCManager.currentSnackbar, 4)) {
                    mCManager.currentSnackbar = null;
                    mCManager.showNextSnackbarLocked();
                    return;
                }
            }
        }
    }

}
