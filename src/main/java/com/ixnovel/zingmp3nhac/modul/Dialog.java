/*
 * Shows the About screen's dialogs and the share sheet. Disclaimer and privacy show a layout with
 * a cancel button through show, the rating dialog adds a submit button on the dialog show returns,
 * and sharing opens a text chooser instead of a dialog.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixnovel.zingmp3nhac.R;

/**
 * The About screen's dialogs.
 */
public class Dialog {

    public static void DialogDisclaimer(Activity activity) {
        show(activity, R.layout.dialog_disclaimer);
    }

    public static void Dialogprivacy(Activity activity) {
        show(activity, R.layout.dialog_privacy);
    }

    /** A rating bar; submit opens the app's store page, cancel closes. */
    public static void ratedialog(Activity activity) {
        android.app.Dialog dialog = show(activity, R.layout.dialog_rate);
        // dialog_rate must also hold a view with id submit. The store page is addressed by this
        // app's package name, so it follows whatever id the app is installed under.
        dialog.findViewById(R.id.submit).setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
            dialog.dismiss();
        });
    }

    public static void sharedialog(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The shared text is the app name followed by the store listing address built from this
        // package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the system ask for a target each time instead of using a remembered
        // default app.
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Every layout passed here must contain a view with id cancel, or findViewById gives null and
     * setting its listener throws. The dialog comes back already showing, so callers can wire more
     * buttons on it.
     */
    private static android.app.Dialog show(Activity activity, int layout) {
        android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setContentView(layout);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
