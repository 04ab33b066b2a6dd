/*
 * View binding for a confirm dialog layout with cancel and yes buttons and a title, all TextViews,
 * under a LinearLayout root. inflate loads the layout and calls bind, which finds the three
 * children in a fixed order and throws naming the first missing id.
 */
package com.zalralio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.main.AppResources;

public final class DialogConfigBinding implements ViewBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnYes;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so an instance only exists after all three TextViews have been found.
     */
    private DialogConfigBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.btnCancel = textView;
        this.btnYes = textView2;
        this.tvTitle = textView3;
    }

    @NonNull
    public static DialogConfigBinding bind(@NonNull View view) {
        // id always holds the id currently being searched, so a failure reports the right name.
        int id = AppResources.id.btn_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = AppResources.id.btn_yes;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = AppResources.id.tv_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // Casts the root to LinearLayout. Any other root type throws
                    // ClassCastException.
                    return new DialogConfigBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        // For example, a missing btn_yes stops here with that name, and tv_title is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int layoutId = AppResources.layout.dialog_config;
        View inflate = layoutInflater.inflate(layoutId, viewGroup, false);
        // Adds the inflated view to the parent only when asked. A true flag requires a non-null
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind.
        return this.rootView;
    }
}
