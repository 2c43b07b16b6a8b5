// Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget), which no registry here serves.
package com.warkiz.widget;

/**
 * Holds only progress and fromUser, unlike the library's SeekParams, which also carries the bar,
 * float progress and tick data.
 */
public class SeekParams {
    public int progress;
    public boolean fromUser;

    SeekParams(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
