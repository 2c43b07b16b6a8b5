/*
 * Disables a view for one second after each click, so repeated taps within that second do not
 * reach onSingleClick.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.os.Handler;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        view.setClickable(false);
        new Handler().postDelayed(() -> view.setClickable(true), 1000);
        onSingleClick(view);
    }

    public abstract void onSingleClick(View view);
}
