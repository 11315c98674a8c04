/*
 * Checks the browse screen against the fixed word list ALL: its order, how search narrows it, and
 * how the fast scroller and LingoAdapter's sections map positions to initials. Sections are
 * checked both through the letter shown in the scroller's popup and through the adapter's section
 * methods directly.
 */
package com.syrozo.lgbtlingo;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.syrozo.lgbtlingo.b.LingoWord;
import com.syrozo.lgbtlingo.view.widget.LingoAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

import static org.junit.Assert.assertEquals;

/** Jobs 1 to 3: the browse screen, search and the fast scroller. */
public class WordListTest extends AppTest {
    // Every word of res/raw/lingo, upper case before lower case
    private static final List<String> ALL = Arrays.asList("Ally", "Asexual", "Bisexual", "Coming out", "Gay",
            "Intersex", "Lesbian", "Pronouns", "Queer", "Transgender", "cisgender", "gender identity", "nonbinary");

    @Test
    public void startShowsEveryWordInOrder() {
        assertEquals("Rainbow Words", activity.getTitle().toString());
        // There is no up arrow on the first screen, so the HOME_AS_UP bit of the display options
        // is 0.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(ALL, words());
    }

    @Test
    public void searchKeepsTheWordsThatContainTheText() {
        SearchView search = activity.findViewById(R.id.search_view);
        // Passing false sets the text without submitting it, yet the list filters at once and
        // keeps its sorted order.
        search.setQuery("gen", false);
        assertEquals(Arrays.asList("Transgender", "cisgender", "gender identity"), words());
        search.setQuery("", false);
        assertEquals(ALL, words());
    }

    @Test
    public void fastScrollerShowsTheSectionLetterInTheActionBarColour() {
        VerticalRecyclerViewFastScroller scroller = activity.findViewById(R.id.fast_scroller);
        TextView letter = activity.findViewById(xyz.danoz.recyclerviewfastscroller.R.id.section_indicator_text);
        // 80% of 13 words is position 10, "cisgender", in the section of "Coming out"
        scroller.scrollTo(0.8f, true);
        assertEquals("C", letter.getText().toString());
        // Position 1 is the end of the list, nonbinary, the only word in section N.
        scroller.scrollTo(1f, true);
        assertEquals("N", letter.getText().toString());

        GradientDrawable background = (GradientDrawable) activity.findViewById(
                xyz.danoz.recyclerviewfastscroller.R.id.section_title_popup).getBackground();
        // The popup's background must equal the action bar's current colour.
        assertEquals(activity.colorChanger().getColor(), background.getColor().getDefaultColor());
    }

    @Test
    public void sectionsGroupWordsByTheirUpperCaseInitial() {
        LingoAdapter adapter = (LingoAdapter) list().getAdapter();
        List<String> firsts = new ArrayList<>();
        for (Object section : adapter.getSections()) {
            firsts.add(((LingoWord) section).getWord());
        }
        // A lower-case word joins the section of an upper-case word with the same initial, if
        // there is one. Asexual shares A with Ally, and cisgender falls under Coming out. Only
        // nonbinary starts a section of its own, because no upper-case word begins with N.
        assertEquals(Arrays.asList("Ally", "Bisexual", "Coming out", "Gay", "Intersex", "Lesbian", "Pronouns",
                "Queer", "Transgender", "nonbinary"), firsts);
        // Section 2, Coming out, begins at position 3 of ALL, and section 9, nonbinary, begins at
        // position 12.
        assertEquals(3, adapter.getPositionForSection(2));
        assertEquals(12, adapter.getPositionForSection(9));
        // Position 1, Asexual, is in section 0.
        assertEquals(0, adapter.getSectionForPosition(1));
        // "gender identity" joins "Gay"; positions past the end take the last word's section
        assertEquals(3, adapter.getSectionForPosition(11));
        assertEquals(9, adapter.getSectionForPosition(50));
    }
}
