/*
 * Callback through which a host receives the word a user picked.
 */
package com.syrozo.lgbtlingo.a;

import com.syrozo.lgbtlingo.b.LingoWord;

public interface ILingoSelectedListener {
    void onLingoSelected(LingoWord lingoWord);
}
