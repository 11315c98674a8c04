/*
 * Loads every word from a raw JSON resource into an in-memory list when constructed, then serves
 * lookups and listings from that list. RefreshMemCacheAction does the reading and appends through
 * the static accessor. A bookmark flag narrows what values returns, and changing it notifies
 * observers so that list views can refresh.
 */
package com.syrozo.lgbtlingo.b;

import android.content.Context;

import com.beust.klaxon.JsonReader;
import com.syrozo.lgbtlingo.R;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Observable;

import kotlin.io.CloseableKt;

public final class LingoDictionary extends Observable {
    /**
     * When true, values returns only the words that report themselves as bookmarked.
     */
    private boolean onlyBookmarks;
    private final Context myContext;
    private final List<LingoWord> myMemCache;

    public LingoDictionary(Context myContext) {
        this.myContext = myContext;
        myMemCache = new ArrayList<>();
        refreshMemCache();
    }

    /**
     * Static so that the package-private reader can append to the cache directly.
     */
    public static List<LingoWord> getMyMemCache(LingoDictionary dictionary) {
        return dictionary.myMemCache;
    }

    /**
     * Refreshes the memory cache.
     */
    private void refreshMemCache() {
        myMemCache.clear();
        JsonReader reader = new JsonReader(new InputStreamReader(myContext.getResources().openRawResource(R.raw.lingo)));
        Throwable cause = null;
        try {
            // beginArray enters the top-level JSON array and runs the action, which consumes all
            // of its elements.
            reader.beginArray(new RefreshMemCacheAction(reader, this));
        } catch (Throwable t) {
            cause = t;
            throw t;
        } finally {
            // Closes the reader even when reading fails; if reading threw, a close error is
            // attached to that exception rather than replacing it.
            CloseableKt.closeFinally(reader, cause);
        }
    }

    /**
     * Returns a specific lingo word.
     * @param wordId Lingo Word Row Id
     * @return Lingo word / exception
     */
    public final LingoWord get(int wordId) {
        // Linear scan. With duplicate ids, the first one in file order wins, and an unknown id
        // throws rather than returning null.
        for (LingoWord word : myMemCache) {
            if (word.getId() == wordId) {
                return word;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Returns an enumerable list of words from dataset. Filtered by bookmarked if applicable.
     * @return Enumerable list of words.
     */
    public final List<LingoWord> values() {
        // Bookmark state is checked on every call, so the filtered list reflects current
        // bookmarks; the unfiltered branch returns the cache list itself.
        if (onlyBookmarks) {
            List<LingoWord> bookmarked = new ArrayList<>();
            for (LingoWord word : myMemCache) {
                if (word.isBookmarked(myContext)) {
                    bookmarked.add(word);
                }
            }
            return bookmarked;
        } else {
            return myMemCache;
        }
    }

    public final void filterByBookmarked(boolean onlyBookmarks) {
        this.onlyBookmarks = onlyBookmarks;
        // Without setChanged, Observable.notifyObservers does nothing.
        setChanged();
        notifyObservers();
    }
}
