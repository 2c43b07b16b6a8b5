/*
 * Starts the app with TestSupport.start, waits up to ten seconds for the trending list to fill,
 * then prints every card's position, title and artist before drawing the whole window into
 * target/home.png. It relies on TestSupport's static setup having pointed api.host and tracks.host
 * at the local catalogue server before the activity is built.
 */
package com.ixnovel.zingmp3nhac;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: MainActivity under Robolectric against the catalogue stand-in,
 * printing what the Home screen shows once the trending chart has loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        System.out.println("Catalogue stand-in at " + TestSupport.SERVER);
        MainActivity activity = TestSupport.start();
        RecyclerView trending = activity.findViewById(R.id.rvpopulars);
        TestSupport.waitFor("the trending chart", () -> trending.getAdapter().getItemCount() > 0);
        System.out.println("Home, trending:");
        for (int i = 0; i < trending.getAdapter().getItemCount(); i++) {
            // Each card is read only after it is scrolled into place, because RecyclerView binds
            // view holders just for rows on screen and findViewHolderForAdapterPosition gives null
            // for the rest.
            TestSupport.waitFor("card " + i, () -> trending.getChildCount() > 0);
            trending.scrollToPosition(i);
            TestSupport.idle();
            TextView title = trending.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            TextView artist = trending.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.artist);
            System.out.println("  " + (i + 1) + ". " + title.getText() + " - " + artist.getText());
        }
        trending.scrollToPosition(0);
        TestSupport.idle();
        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode is what makes draw paint real pixels here; the bitmap takes the
        // decor view's laid-out size, and the target folder must already exist for
        // FileOutputStream.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
