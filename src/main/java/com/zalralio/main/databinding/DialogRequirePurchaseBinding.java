/*
 * View binding for the purchase-prompt dialog layout, with a ConstraintLayout root holding ten
 * named children. The inflate calls load the layout and call bind. bind looks the children up one
 * by one in a fixed order and builds the binding only if all ten exist; otherwise it throws naming
 * the first id that failed.
 */
package com.zalralio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.main.AppResources;

public final class DialogRequirePurchaseBinding implements ViewBinding {
    /**
     * Bound as a ConstraintLayout, not an ImageView; bind casts the lookup result to that type.
     */
    @NonNull
    public final ConstraintLayout ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFore;
    /**
     * The layout's top view, reached through getRoot. It is separate from ivBg, which is a child.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvBuy;
    @NonNull
    public final AppCompatTextView tvChoose;
    @NonNull
    public final AppCompatTextView tvTip1;
    @NonNull
    public final AppCompatTextView tvTip2;
    @NonNull
    public final AppCompatTextView tvTip3;
    @NonNull
    public final AppCompatTextView tvTip4;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameter order is root, ivBg, ivClose, ivFore, then the seven text views from tvBuy to
     * tvTitle. Several share a type, so a swap would still compile but bind the wrong views.
     */
    private DialogRequirePurchaseBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7) {
        this.rootView = constraintLayout;
        this.ivBg = constraintLayout2;
        this.ivClose = imageView;
        this.ivFore = imageView2;
        this.tvBuy = appCompatTextView;
        this.tvChoose = appCompatTextView2;
        this.tvTip1 = appCompatTextView3;
        this.tvTip2 = appCompatTextView4;
        this.tvTip3 = appCompatTextView5;
        this.tvTip4 = appCompatTextView6;
        this.tvTitle = appCompatTextView7;
    }

    @NonNull
    public static DialogRequirePurchaseBinding bind(@NonNull View view) {
        // Lookups run in the order iv_bg, iv_close, iv_fore, tv_buy, tv_choose, tv_tip1 to
        // tv_tip4, then tv_title. Each is nested inside the null check of the one before it.
        int id = AppResources.id.iv_bg;
        // A child of the wrong type here throws ClassCastException at the cast, not the
        // missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = AppResources.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = AppResources.id.iv_fore;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = AppResources.id.tv_buy;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        id = AppResources.id.tv_choose;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView2 != null) {
                            // The four tip views come from four separate ids and are stored in
                            // matching fields tvTip1 to tvTip4.
                            id = AppResources.id.tv_tip1;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView3 != null) {
                                id = AppResources.id.tv_tip2;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (appCompatTextView4 != null) {
                                    id = AppResources.id.tv_tip3;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatTextView5 != null) {
                                        id = AppResources.id.tv_tip4;
                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatTextView6 != null) {
                                            id = AppResources.id.tv_title;
                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatTextView7 != null) {
                                                // All ten children were found. The root view itself
                                                // is cast to ConstraintLayout and passed first.
                                                return new DialogRequirePurchaseBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7);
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
        // Traced example: if iv_fore is missing, id was last set to iv_fore, the message names it,
        // and tv_buy and the later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRequirePurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the result is a free-standing view
        // tree.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRequirePurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int layoutId = AppResources.layout.dialog_require_purchase;
        // The parent supplies layout parameters only. Attaching is a separate step below.
        View inflate = layoutInflater.inflate(layoutId, viewGroup, false);
        if (z) {
            // Runs only when the flag is true, and a null parent with true throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // Binding can still throw if the inflated layout lacks one of the ten ids.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that was passed to bind.
        return this.rootView;
    }
}
