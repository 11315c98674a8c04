/*
 * Gives each UI test a freshly launched MainActivity and helpers that drive it as a user would:
 * picking action bar items, reading the browse list and tapping its rows. Every helper that
 * changes the screen ends by running the main looper forward one second, so posted fragment
 * changes and animations are done before the test checks anything. The class is abstract, so it
 * runs only through subclasses, and each of their tests gets this setup first.
 */
package com.syrozo.lgbtlingo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.syrozo.lgbtlingo.view.widget.LingoAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity as the app does and drives it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // launch would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Lets screen changes and their card flips finish. */
    protected void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Picks an item of the action bar's options menu. */
    protected void menu(int id) {
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    protected RecyclerView list() {
        return activity.findViewById(R.id.list);
    }

    /** The words that the browse screen's list holds, in its order. */
    protected List<String> words() {
        // Reads the adapter, not the visible rows, so words scrolled off screen are counted too.
        LingoAdapter adapter = (LingoAdapter) list().getAdapter();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            words.add(adapter.getItem(i).getWord());
        }
        return words;
    }

    /** Taps the word's row in the browse screen's list. */
    protected void tap(String word) {
        int position = words().indexOf(word);
        // Scrolling first gives the row a bound view holder. For a word not in the list, indexOf
        // is -1, the lookup returns null and the click throws NullPointerException.
        list().scrollToPosition(position);
        idle();
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
