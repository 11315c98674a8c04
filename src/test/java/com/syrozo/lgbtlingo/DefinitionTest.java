/*
 * Drives the definition screen through the word list: each test taps a row, checks the labels or
 * the bookmark button, then goes back with onBackPressed and idle so the list is rebuilt before
 * the next tap. The last test skips the screens and calls Marker directly with the application
 * context, checking both its list and the raw string it writes to shared preferences.
 */
package com.syrozo.lgbtlingo;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 4 to 6: the definition screen, bookmarks and the bookmark filter. */
public class DefinitionTest extends AppTest {
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingAWordOpensItsDefinition() {
        tap("Gay");
        // The screen title is the app name, a spaced hyphen and the word.
        assertEquals("Rainbow Words - Gay", activity.getTitle().toString());
        assertEquals("Gay:", text(R.id.word_def_title));
        assertEquals("A person who is attracted to people of the same gender; often used of men.",
                text(R.id.word_def_description));
        assertEquals("Rainbow Words editors", text(R.id.word_def_credit));

        activity.onBackPressed();
        idle();
        tap("nonbinary");
        // The heading keeps the word's own case, so a lower-case word stays lower case.
        assertEquals("nonbinary:", text(R.id.word_def_title));
        assertTrue(text(R.id.word_def_description).startsWith("Describes a person whose gender identity is neither"));
    }

    @Test
    public void markButtonMarksAndUnmarksTheWord() {
        tap("Ally");
        Button mark = activity.findViewById(R.id.button_mark);
        assertEquals("Bookmark", mark.getText().toString());
        mark.performClick();
        assertEquals("Bookmarked Ally", ShadowToast.getTextOfLatestToast());
        assertEquals("Remove bookmark", mark.getText().toString());
        assertTrue(Marker.Companion.getInstance().getMarkState("Ally", activity));

        activity.onBackPressed();
        idle();
        // Reopening the word rebuilds the definition screen, so this label comes from the stored
        // mark, and the button must be looked up again.
        tap("Ally");
        mark = activity.findViewById(R.id.button_mark);
        assertEquals("Remove bookmark", mark.getText().toString());
        mark.performClick();
        assertEquals("Un marked Ally", ShadowToast.getTextOfLatestToast());
        assertEquals("Bookmark", mark.getText().toString());
        assertFalse(Marker.Companion.getInstance().getMarkState("Ally", activity));
    }

    @Test
    public void bookmarkFilterShowsOnlyMarkedWords() {
        tap("Queer");
        activity.findViewById(R.id.button_mark).performClick();
        activity.onBackPressed();
        idle();

        menu(R.id.menu_bookmark);
        // With the filter on, only the one marked word remains.
        assertEquals(Collections.singletonList("Queer"), words());
        tap("Queer");
        activity.findViewById(R.id.button_mark).performClick();
        activity.onBackPressed();
        idle();
        // Unmarking on the definition screen and going back leaves the filtered list empty, so the
        // list is built again from the marks on return.
        assertEquals(Collections.emptyList(), words());

        // The same menu item turns the filter off and brings back all 13 words.
        menu(R.id.menu_bookmark);
        assertEquals(13, words().size());
    }

    @Test
    public void markerKeepsItsListInPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        Marker marker = Marker.Companion.getInstance();
        marker.setMarkState("Gay", true, context);
        marker.setMarkState("Queer", true, context);
        // Marking a word twice stores it twice, because setMarkState appends without checking for
        // an existing copy.
        marker.setMarkState("Gay", true, context);
        assertEquals(Arrays.asList("Gay", "Queer", "Gay"), marker.getMarks(context));
        // The marks are kept as one string under this key, with a comma after each word, in the
        // preferences file named after the package.
        assertEquals("Gay,Queer,Gay,", context.getSharedPreferences("com.syrozo.lgbtlingo", Context.MODE_PRIVATE)
                .getString("lgbtlingo_bookmarks", null));

        // Unmarking removes every copy
        marker.setMarkState("Gay", false, context);
        assertEquals(Collections.singletonList("Queer"), marker.getMarks(context));
        assertFalse(marker.getMarkState("Gay", context));
        assertTrue(marker.getMarkState("Queer", context));
    }
}
