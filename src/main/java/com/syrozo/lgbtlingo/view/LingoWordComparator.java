/*
 * Supplies the sort order for the list adapter through one shared instance.
 */
package com.syrozo.lgbtlingo.view;

import com.syrozo.lgbtlingo.b.LingoWord;

import java.util.Comparator;

/**
 * Orders lingo words alphabetically by their word text.
 */
final class LingoWordComparator implements Comparator<LingoWord> {
    public static final LingoWordComparator INSTANCE = new LingoWordComparator();

    @Override
    public int compare(LingoWord lhs, LingoWord rhs) {
        // Case-sensitive, so "Zebra" sorts before "apple" because uppercase letters have lower
        // code values.
        return lhs.getWord().compareTo(rhs.getWord());
    }
}
