/*
 * Shows the dictionary's words in a sorted, searchable RecyclerView with a fast scroller. onAttach
 * must run before onCreateView, because it takes the selection listener and the provider from the
 * host. onCreateView then builds the adapter, search box and scroller, and registers observers on
 * the dictionary and the color changer. Search text and dictionary notifications both go through
 * refreshItems, which filters by the current query and replaces the adapter's contents.
 * onDestroyView removes both observers again.
 */
package com.syrozo.lgbtlingo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter;
import com.syrozo.lgbtlingo.R;
import com.syrozo.lgbtlingo.a.ILingoProvider;
import com.syrozo.lgbtlingo.a.ILingoSelectedListener;
import com.syrozo.lgbtlingo.b.LingoDictionary;
import com.syrozo.lgbtlingo.b.LingoWord;
import com.syrozo.lgbtlingo.view.widget.LingoIndicator;
import com.syrozo.lgbtlingo.view.widget.LingoAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public abstract class LingoListFragment extends Fragment implements SearchView.OnQueryTextListener,
        View.OnClickListener, AdapterView.OnItemClickListener, Observer {
    private ILingoSelectedListener listener;
    private ILingoProvider provider;
    private RecyclerView mList;
    private SortedListAdapter<LingoWord> mAdapter;
    private Map<String, Integer> mapIndex;
    /**
     * Null until the first search event; null means no text filtering.
     */
    private String query;
    private SearchView mSearchView;
    private LingoIndicator lingoIndicator;
    private HashMap viewCache;
    /**
     * Layout inflated by onCreateView, chosen by the subclass.
     */
    private final int viewResId;

    public LingoListFragment(int viewResId) {
        this.viewResId = viewResId;
    }

    /**
     * Applies the query as a case-sensitive substring test on top of the bookmark filter, so "bi"
     * keeps "bisexual" but not "Bi". An empty query matches every word, because any string
     * contains "". Before onCreateView there is no adapter and nothing happens.
     */
    private void refreshItems() {
        List<LingoWord> items = provider.getDictionary().values();

        if (query != null) {
            List<LingoWord> filtered = new ArrayList<>();
            for (LingoWord word : items) {
                if (word.getWord().contains(query)) {
                    filtered.add(word);
                }
            }
            items = filtered;
        }

        if (mAdapter != null) {
            // Swaps the adapter's whole contents for the filtered list; the adapter keeps them in
            // comparator order.
            mAdapter.edit().replaceAll(items).commit();
        }
    }

    private void setupSearchView() {
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSubmitButtonEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(viewResId, container, false);
        // Null here unless onAttach got an ILingoProvider context, which makes the next line
        // throw.
        // Bookmark filter changes on the dictionary reach update, which reapplies the current
        // query.
        provider.getDictionary().addObserver(this);

        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        mList = list;
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Sorts by word text through LingoWordComparator.
        Comparator<LingoWord> comparator = new SortedListAdapter.ComparatorBuilder<LingoWord>()
                .setOrderForModel(LingoWord.class, LingoWordComparator.INSTANCE)
                .build();
        Context context = getContext();
        // getContext is null when the fragment is not attached, and listener is set only in
        // onAttach.
        if (context == null || listener == null) {
            throw new NullPointerException();
        }
        mAdapter = new LingoAdapter(context, listener, comparator);

        list.setAdapter(mAdapter);

        mSearchView = (SearchView) view.findViewById(R.id.search_view);

        setupSearchView();

        VerticalRecyclerViewFastScroller fastScroller = (VerticalRecyclerViewFastScroller) view.findViewById(R.id.fast_scroller);

        lingoIndicator = (LingoIndicator) view.findViewById(R.id.fast_scroller_section_title_indicator);

        // Removed again in onDestroyView, so the color changer holds no reference to a destroyed
        // view.
        provider.colorChanger().addObserver(lingoIndicator);

        fastScroller.setRecyclerView(list);
        // Lets the scroller handle follow scrolling of the list itself.
        list.addOnScrollListener(fastScroller.getOnScrollListener());
        fastScroller.setSectionIndicator(lingoIndicator);

        // Initial fill with the dictionary's current values, with the bookmark filter applied.
        mAdapter.edit().add(provider.getDictionary().values()).commit();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails fast here; a provider is taken only if the host also
        // implements it.
        if (!(context instanceof ILingoSelectedListener)) {
            throw new RuntimeException(context.toString() + " must implement ILingoSelectedListener");
        }
        this.listener = (ILingoSelectedListener) context;

        if (context instanceof ILingoProvider) {
            this.provider = (ILingoProvider) context;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke refilters immediately; returning true marks the event as handled.
        query = newText;
        refreshItems();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does the same as typing, since the submit button is disabled anyway.
        this.query = query;
        refreshItems();
        return true;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onClick(View v) {
        TextView listItem = (TextView) v;
        RecyclerView list = mList;
        if (list != null) {
            // Looks up the list position for the clicked label's text; a text with no entry
            // throws.
            Integer position = mapIndex.get(listItem.getText());
            if (position == null) {
                throw new NullPointerException();
            }
            list.scrollToPosition(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // Maps the clicked position to its word; nothing is forwarded after onDetach has cleared
        // the listener.
        LingoWord word = mAdapter.getItem(position);
        if (listener != null) {
            listener.onLingoSelected(word);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering keeps the dictionary from calling refreshItems for a view that no longer
        // exists.
        provider.getDictionary().deleteObserver(this);
        provider.colorChanger().deleteObserver(lingoIndicator);

        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once the fragment leaves it.
        this.listener = null;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Reacts only to dictionary notifications, and the notification argument is ignored.
        if (o instanceof LingoDictionary) {
            refreshItems();
        }
    }
}
