/*
 * Converts between milliseconds, clock strings and a seek-bar scale from 0 to MAX_PROGRESS.
 */
package com.ixnovel.zingmp3nhac.modul;

public class MusicUtills {

    public static final int MAX_PROGRESS = 10000;

    /**
     * Formats as [h:]m:ss, with hours only when non-zero, minutes unpadded and seconds padded to
     * two digits; 3725000 ms gives "1:2:05" and 65000 ms gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        return finalTimerString;
    }

    /**
     * Same arithmetic and output as milliSecondsToTimer, callable without an instance.
     */
    public static String milliSecondsToTimerstatic(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        return finalTimerString;
    }

    /**
     * Maps a seek-bar value back to milliseconds and truncates to whole seconds: a total of 200500
     * ms becomes 200 s, so progress 5000 gives 100 s and returns 100000.
     */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / MAX_PROGRESS) * totalDuration);

        return currentDuration * 1000;
    }

    /**
     * Position as a share of length on the 0..10000 scale, truncated: 30000 of 120000 ms gives
     * 2500. A zero total gives NaN or infinity, which the int cast turns into 0 or
     * Integer.MAX_VALUE.
     */
    public int getProgressSeekBar(long currentDuration, long totalDuration) {
        double progress = (double) currentDuration / totalDuration;
        return (int) (progress * MAX_PROGRESS);
    }
}
