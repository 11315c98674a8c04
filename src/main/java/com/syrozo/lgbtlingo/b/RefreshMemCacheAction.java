/*
 * Consumes the remaining elements of the JSON array the reader is inside, turning each object into
 * a LingoWord appended to the dictionary's cache.
 */
package com.syrozo.lgbtlingo.b;

import com.beust.klaxon.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads every remaining entry from the reader into the dictionary's memory cache.
 */
final class RefreshMemCacheAction extends Lambda<Unit> implements Function0<Unit> {
    private final JsonReader reader;
    private final LingoDictionary dictionary;

    RefreshMemCacheAction(JsonReader reader, LingoDictionary dictionary) {
        // Arity 0, matching the no-argument invoke.
        super(0);
        this.reader = reader;
        this.dictionary = dictionary;
    }

    @Override
    public Unit invoke() {
        readWords();
        return Unit.INSTANCE;
    }

    public final void readWords() {
        // Stops at the end of the array; an empty array adds nothing.
        while (reader.hasNext()) {
            LingoWord newWord = new LingoWord(reader.nextObject());
            LingoDictionary.getMyMemCache(dictionary).add(newWord);
        }
    }
}
