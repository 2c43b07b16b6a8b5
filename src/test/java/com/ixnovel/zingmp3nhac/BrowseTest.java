/*
 * Robolectric tests for the home and Genre tabs, driven through MainActivity with TestSupport's
 * start, click, idle and waitFor helpers. Rows are read back with titles, which scrolls through a
 * list so every row is bound, and the expected titles are what TestSupport.SERVER serves.
 * rebindsOnPrepare counts adapter changes from one "musicstate" broadcast, so receivers added on
 * each rebind would show up as a growing count. After a click that plays a song, runStartedService
 * must run before the service's effects can be asserted.
 */
package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnovel.zingmp3nhac.modul.Config;
import com.ixnovel.zingmp3nhac.modul.Method;
import com.ixnovel.zingmp3nhac.modul.SongModel;
import com.ixnovel.zingmp3nhac.ui.GenreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * RecyclerView binds only rows near the screen, so each position is scrolled to and waited for
     * before its title is read; the result keeps adapter order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestSupport.idle();
            // A fresh copy per pass, because the lambda can only capture an effectively final
            // local.
            int position = i;
            TestSupport.waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position) != null);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static GenreFragment openGenreTab(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav)).setSelectedItemId(R.id.genre);
        // Runs the fragment transaction that the nav selection committed, so mainframe holds
        // GenreFragment before the lookup.
        TestSupport.idle();
        return (GenreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainframe);
    }

    /** How many times one "prepare" broadcast makes the list's adapter rebind every row. */
    private static int rebindsOnPrepare(RecyclerView list) {
        // An array so the anonymous observer can change a count that the method reads afterwards.
        int[] changes = {0};
        RecyclerView.AdapterDataObserver counter = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        list.getAdapter().registerAdapterDataObserver(counter);
        LocalBroadcastManager.getInstance(list.getContext())
                .sendBroadcast(new Intent("musicstate").putExtra("actname", "prepare"));
        // Local broadcasts are delivered on the main looper, so advancing it lets receivers react
        // and notify the adapter before the observer is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getAdapter().unregisterAdapterDataObserver(counter);
        return changes[0];
    }

    @Test
    public void homeShowsTheTrendingChartInOrderAndHidesTheSpinner() {
        MainActivity activity = TestSupport.start();
        RecyclerView trending = activity.findViewById(R.id.rvpopulars);
        TestSupport.waitFor("trending", () -> trending.getAdapter().getItemCount() > 0);

        List<String> shown = titles(trending);
        // 13 is the full trending chart, so no row is dropped or repeated.
        assertEquals(13, shown.size());
        assertEquals(List.of("Paper Hearts", "Summer Static", "Corner Stories"), shown.subList(0, 3));
        assertEquals(View.GONE, activity.findViewById(R.id.spin_kit).getVisibility());
    }

    @Test
    public void rebindingCardsAndTilesAddsNoReceivers() {
        MainActivity activity = TestSupport.start();
        RecyclerView trending = activity.findViewById(R.id.rvpopulars);
        TestSupport.waitFor("trending", () -> trending.getAdapter().getItemCount() > 0);
        int rebinds = rebindsOnPrepare(trending);
        // The first count must be positive so that the equality below is not a trivial 0 == 0; a
        // second, equal count shows that binding rows registered no extra receiver.
        assertTrue(rebinds > 0);
        assertEquals(rebinds, rebindsOnPrepare(trending));

        RecyclerView grid = openGenreTab(activity).getView().findViewById(R.id.rvpopulars);
        TestSupport.waitFor("Ambient", () -> grid.getAdapter().getItemCount() > 0);
        // The Genre grid's tiles are checked the same way once its Ambient rows have arrived.
        rebinds = rebindsOnPrepare(grid);
        assertEquals(rebinds, rebindsOnPrepare(grid));
    }

    @Test
    public void aSongPlayedGoesToTheTopOfRecentlyPlayed() throws Exception {
        MainActivity activity = TestSupport.start();
        RecyclerView trending = activity.findViewById(R.id.rvpopulars);
        RecyclerView recent = activity.findViewById(R.id.rvrecent);
        // Plays Corner Stories (row 2) and then Paper Hearts (row 0); the short sleeps keep the
        // plays apart in time, so the newest-first recent list has a clear order.
        TestSupport.click(trending, 2);
        TestSupport.runStartedService();
        Thread.sleep(5);
        TestSupport.click(trending, 0);
        TestSupport.runStartedService();
        assertEquals(List.of("Paper Hearts", "Corner Stories"), titles(recent));

        Thread.sleep(5);
        // Replaying recent row 1, Corner Stories, must move it back to the top rather than add a
        // second row.
        TestSupport.click(recent, 1);
        TestSupport.runStartedService();
        assertEquals("Corner Stories", com.ixnovel.zingmp3nhac.modul.MusicService.currentSongModel.getTitle());
        assertEquals(List.of("Corner Stories", "Paper Hearts"), titles(recent));
    }

    @Test
    public void focusingHomeSearchOpensTheGenreTab() {
        MainActivity activity = TestSupport.start();
        // Focus alone, without any typing, switches the bottom navigation to the Genre tab.
        activity.findViewById(R.id.searchv).requestFocus();
        TestSupport.idle();
        assertEquals(R.id.genre, ((BottomNavigationView) activity.findViewById(R.id.nav)).getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainframe) instanceof GenreFragment);
    }

    @Test
    public void genreChipsLoadAmbientFirstAndATapShowsThatGenre() {
        MainActivity activity = TestSupport.start();
        GenreFragment genre = openGenreTab(activity);
        RecyclerView grid = genre.getView().findViewById(R.id.rvpopulars);
        TestSupport.waitFor("Ambient", () -> grid.getAdapter().getItemCount() > 0);
        // Quiet Hours has no progressive stream, and Northern Drift no publisher_metadata.
        assertEquals(List.of("Glass Fields", "Slow Tides", "Northern Drift"), titles(grid));
        // Row 2 is Northern Drift, whose missing publisher_metadata leaves the artist at the
        // fallback text.
        assertEquals("Music Artist", ((TextView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.artist)).getText());

        RecyclerView chips = genre.getView().findViewById(R.id.rvgenre);
        // Chip 3 is Hip Hop in Static.listgenre order; waitFor polls the titles because the
        // Ambient rows stay until the new chart arrives.
        TestSupport.click(chips, 3);
        TestSupport.waitFor("Hip Hop", () -> titles(grid).contains("Corner Stories"));
        assertEquals(List.of("Corner Stories", "Late Train"), titles(grid));
        assertEquals("Top pick for", ((TextView) genre.getView().findViewById(R.id.title)).getText());
        // The genre label follows the title; the chips carry the same id before it.
        View title = genre.getView().findViewById(R.id.title);
        ViewGroup parent = (ViewGroup) title.getParent();
        assertEquals("Hip Hop", ((TextView) parent.getChildAt(parent.indexOfChild(title) + 1)).getText());
        View chosen = chips.findViewHolderForAdapterPosition(3).itemView;
        View other = chips.findViewHolderForAdapterPosition(0).itemView;
        // The chosen chip gets the bg_genre background and every other chip gets the grey one.
        assertEquals(R.drawable.bg_genre, shadowOf(chosen.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_genre_grey, shadowOf(other.getBackground()).getCreatedFromResId());
    }

    @Test
    public void searchShowsMatchesAfterASecondOrTheNoResultView() {
        MainActivity activity = TestSupport.start();
        GenreFragment genre = openGenreTab(activity);
        RecyclerView grid = genre.getView().findViewById(R.id.rvpopulars);
        SearchView search = genre.getView().findViewById(R.id.searchView);
        // Exactly three Ambient rows give a known count, so any change below comes from the
        // search.
        TestSupport.waitFor("Ambient", () -> grid.getAdapter().getItemCount() == 3);

        // Submitting an empty query starts no search: two seconds later the Ambient rows are
        // unchanged.
        search.setQuery("", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, grid.getAdapter().getItemCount());

        search.setQuery("the wex", true);
        // At 900 ms the title already reads as a search but the rows are unchanged; by 1100 ms the
        // search has run, so the delay falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Search result for", ((TextView) genre.getView().findViewById(R.id.title)).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestSupport.waitFor("results", () -> grid.getAdapter().getItemCount() != 3);
        assertEquals(List.of("Summer Static", "Iron Coast"), titles(grid));

        // A query with no matches empties the list and shows the noresult view.
        search.setQuery("zzzz", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestSupport.waitFor("no result", () -> grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, genre.getView().findViewById(R.id.noresult).getVisibility());
    }

    @Test
    public void aNetworkErrorLeavesTheListEmptyAndStillCallsTheListener() throws Exception {
        MainActivity activity = TestSupport.start();
        Method method = new Method();
        boolean[] called = {false};
        method.setListener(() -> called[0] = true);
        // The sleep and idle give the request time to finish and its posted callbacks time to run
        // before the returned list and the flag are checked; the test name has this kind=top
        // request fail.
        List<SongModel> songs = method.getListSongscharts(activity, TestSupport.SERVER + "/charts?kind=top", "", 25);
        Thread.sleep(500);
        TestSupport.idle();
        assertTrue(songs.isEmpty());
        assertTrue(called[0]);
    }
}
