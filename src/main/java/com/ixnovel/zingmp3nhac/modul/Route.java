/*
 * Switches screens between the activity's two containers: tab screens replace whatever fills
 * mainframe with no back-stack entry, while the player is placed over them in frameplayer with a
 * back-stack entry, so one back press removes only the player.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixnovel.zingmp3nhac.R;

public class Route {

    /** Shows the first screen in the main container. */
    public static void gotofragment(FragmentManager fragmentManager, Fragment fragment) {
        gotofragmentbotnav(fragmentManager, fragment);
    }

    /** Shows a tab's screen in the main container; tabs are not kept on the back stack. */
    public static void gotofragmentbotnav(FragmentManager fragmentManager, Fragment fragment) {
        // commit runs later on the main thread, so the new fragment cannot be looked up right
        // after this call returns.
        fragmentManager.beginTransaction().replace(R.id.mainframe, fragment).commit();
    }

    /** Slides the player up over everything, on the back stack so that back closes it. */
    public static void gotofragmentPlayer(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(androidx.appcompat.R.anim.abc_slide_in_bottom, 0, 0,
                        androidx.appcompat.R.anim.abc_slide_out_bottom)
                .replace(R.id.frameplayer, fragment)
                .addToBackStack(null)
                .commit();
    }

    public static void backPress(Activity activity) {
        activity.onBackPressed();
    }
}
