/*
 * Drives the screens reached from the action bar's options menu. Topics are picked from the
 * information list, and the text they open is read straight out of TextFragment's view tree. Back,
 * up and the settings intent are checked by their effect on the title and the screen stack. The
 * colour test steps the main looper by hand while pausing and resuming the controller, to see the
 * action bar's colour loop stop and restart.
 */
package com.syrozo.lgbtlingo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 to 12: information, credits, back, settings, the action bar's colour and ads. */
public class MainScreenTest extends AppTest {
    private String title() {
        return activity.getTitle().toString();
    }

    /** The text that TextFragment shows. */
    private TextView shownText() {
        ViewGroup frag = activity.findViewById(R.id.frag);
        // TextFragment's view is a ScrollView holding one TextView, so the text is child 0 of
        // child 0 of the fragment container.
        return (TextView) ((ScrollView) frag.getChildAt(0)).getChildAt(0);
    }

    private void topic(int position) {
        ListView topics = activity.findViewById(R.id.menu_list);
        // setSelection scrolls the topic into view. A ListView has child views only for visible
        // rows, so the row is found at the position minus the first visible one.
        topics.setSelection(position);
        idle();
        topics.performItemClick(topics.getChildAt(position - topics.getFirstVisiblePosition()), position, position);
        idle();
    }

    @Test
    public void informationTopicsOpenTheirTextUnderTheTitleRule() {
        menu(R.id.menu_information);
        assertEquals("Information", title());
        assertEquals(7, ((ListView) activity.findViewById(R.id.menu_list)).getCount());

        // Short titles follow the app name
        topic(2);
        assertEquals("Rainbow Words - Gender", title());
        // The text opens with the title and a blank line, as TextFragment joins them.
        assertTrue(shownText().getText().toString().startsWith("Gender\n\nGender is a person's inner sense"));

        activity.onBackPressed();
        idle();
        // Long titles stand alone
        topic(6);
        assertEquals("Helpful Websites", title());
        // autoLink turns each web address into a URL span, so three spans means three addresses
        // were linked.
        assertEquals(3, shownText().getUrls().length);
    }

    @Test
    public void creditsShowTheCreditsText() {
        menu(R.id.menu_credits);
        assertEquals("Rainbow Words - Credits", title());
        assertTrue(shownText().getText().toString().contains(activity.getString(R.string.credits)));
    }

    @Test
    public void backAndUpPopScreensAndRestoreTitles() {
        menu(R.id.menu_information);
        topic(0);
        assertEquals("Introduction", title());
        activity.onBackPressed();
        idle();
        assertEquals("Information", title());
        assertNotNull(activity.findViewById(R.id.menu_list));

        // The action bar's up arrow goes back too
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals("Rainbow Words", title());
        // Masking the display options with HOME_AS_UP gives 0 when the up arrow is hidden, as it
        // is on the browse screen.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(13, words().size());

        activity.onBackPressed();
        // The browse screen is the last one, so back now finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preferencesOpenSettings() {
        menu(R.id.menu_preferences);
        // Robolectric records the started intent instead of opening the screen, so the test builds
        // SettingsActivity from that intent itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
    }

    @Test
    public void actionBarColourCyclesAndStandsStillWhilePaused() {
        int before = activity.colorChanger().getColor();
        idle();
        assertNotEquals(before, activity.colorChanger().getColor());

        controller.pause();
        int paused = activity.colorChanger().getColor();
        // Five seconds of looper time while paused must leave the colour unchanged.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, activity.colorChanger().getColor());

        controller.resume();
        idle();
        assertNotEquals(paused, activity.colorChanger().getColor());

        // A single loop runs after a resume: at most one step each 100 ms
        int[] steps = {0};
        activity.colorChanger().addObserver((o, arg) -> steps[0]++);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 3000 ms at one step per 100 ms gives 30 steps, plus one step that may fall at the very
        // start, so the bound is 31. Two loops running together would pass it.
        assertTrue(steps[0] + " steps", steps[0] <= 31);
    }

    @Test
    public void startupRequestsAnAdAndShowsTheBrowseScreen() {
        assertTrue(((AdView) activity.findViewById(R.id.adViewMain)).isLoading());
        assertEquals(13, words().size());
    }
}
