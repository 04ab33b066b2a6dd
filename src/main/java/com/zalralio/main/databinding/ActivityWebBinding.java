/*
 * View binding for the web-page activity layout, which holds a back icon, a progress bar, a
 * sub-layout and a WebView under a LinearLayout root. The inflate calls load the layout and then
 * call bind. bind looks up each child by id in a fixed order and fails at the first one that is
 * missing, so a binding only exists when all four children are present.
 */
package com.zalralio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.main.AppResources;

/**
 * Holds direct references to the layout's views, so callers do no id lookups of their own.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout subLayout1;
    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind or inflate once all four views have been found.
     */
    private ActivityWebBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintLayout, @NonNull WebView webView) {
        this.rootView = linearLayout;
        this.ivBack = imageView;
        this.progressBar = progressBar;
        this.subLayout1 = constraintLayout;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // failed and the error message can name it.
        int id = AppResources.id.iv_back;
        // findChildViewById searches the given view's children by id and returns null when nothing
        // matches.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = AppResources.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = AppResources.id.subLayout1;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = AppResources.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                    if (webView != null) {
                        // The view passed in becomes the root through a cast. A root that is not a
                        // LinearLayout throws ClassCastException, even when all four children were
                        // found.
                        return new ActivityWebBinding((LinearLayout) view, imageView, progressBar, constraintLayout, webView);
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if progressBar is missing the message
        // ends with that resource's name, and later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attaching, the layout is inflated on its own.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int layoutId = AppResources.layout.activity_web;
        // attachToRoot is passed as false so inflate returns the layout's own root rather than the
        // parent. The parent is still passed to supply layout parameters.
        View inflate = layoutInflater.inflate(layoutId, viewGroup, false);
        // Attaching is done by hand. Passing true with a null parent throws NullPointerException
        // here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that was passed to bind.
        return this.rootView;
    }
}
