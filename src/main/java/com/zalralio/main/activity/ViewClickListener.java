/*
 * Routes a click to one of two handlers for the stored activity, picked by kind. Kind 0 calls
 * BasicActivity.onBackClicked; any other value casts the activity to WebActivity and calls
 * finishOnClick.
 */
package com.zalralio.main.activity;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final BasicActivity activity;

    public ViewClickListener(BasicActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BasicActivity.onBackClicked(this.activity, v);
                return;
            // If this listener was built with an activity that is not a WebActivity, the cast here
            // throws ClassCastException on click.
            default:
                WebActivity.finishOnClick((WebActivity) this.activity, v);
                return;
        }
    }
}
