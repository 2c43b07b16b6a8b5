// Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves: a plain
// container that lays a translucent dark layer over the content behind it instead of blurring it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The root view is ignored, whereas the real BlurView captures it to blur from.
     */
    public void setupWith(ViewGroup rootView) {
        setBackgroundColor(0x99000000);
    }
}
