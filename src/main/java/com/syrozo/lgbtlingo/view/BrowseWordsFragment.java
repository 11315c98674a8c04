/*
 * Browse screen that supplies its layout to the shared list fragment and empties its own view
 * cache, kept apart from the parent's, when the view is destroyed.
 */
package com.syrozo.lgbtlingo.view;

import com.syrozo.lgbtlingo.R;

import java.util.HashMap;

public final class BrowseWordsFragment extends LingoListFragment {
    private HashMap viewCache;

    public BrowseWordsFragment() {
        super(R.layout.fragment_browsewords);
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
