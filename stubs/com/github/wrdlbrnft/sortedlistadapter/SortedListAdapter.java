/*
 * This stub keeps the adapter's items in a support-library SortedList ordered by the given
 * comparator. Its Editor only queues add and replaceAll calls, then runs them all in one batch on
 * the calling thread when commit is called.
 */
package com.github.wrdlbrnft.sortedlistadapter;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SortedListAdapter library, which no registry serves: a RecyclerView adapter
 * over a sorted list, edited in batches. Only the members that this app calls; the sorting is
 * handed to the support library's SortedList.
 */
public abstract class SortedListAdapter<T> extends RecyclerView.Adapter<SortedListAdapter.ViewHolder<? extends T>> {
    private final LayoutInflater inflater;
    private final SortedList<T> items;

    public SortedListAdapter(Context context, Class<T> itemClass, final Comparator<T> comparator) {
        inflater = LayoutInflater.from(context);
        items = new SortedList<>(itemClass, new SortedListAdapterCallback<T>(this) {
            @Override
            public int compare(T a, T b) {
                return comparator.compare(a, b);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(T a, T b) {
                return a == b;
            }
        });
    }

    protected abstract ViewHolder<? extends T> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public final ViewHolder<? extends T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(inflater, parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(ViewHolder<? extends T> holder, int position) {
        ((ViewHolder<T>) holder).performBind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public Editor<T> edit() {
        return new Editor<>(items);
    }

    /** Gathers changes and applies them together on commit. */
    public static final class Editor<T> {
        private final SortedList<T> items;
        private final List<Runnable> actions = new ArrayList<>();

        Editor(SortedList<T> items) {
            this.items = items;
        }

        public Editor<T> add(final List<T> models) {
            actions.add(() -> items.addAll(models));
            return this;
        }

        public Editor<T> replaceAll(final List<T> models) {
            actions.add(() -> items.replaceAll(models));
            return this;
        }

        public void commit() {
            items.beginBatchedUpdates();
            for (Runnable action : actions) {
                action.run();
            }
            items.endBatchedUpdates();
        }
    }

    /** Builds a comparator that orders each model class by the comparator given for it. */
    public static final class ComparatorBuilder<T> {
        private final Map<Class<?>, Comparator<?>> orders = new HashMap<>();

        public <M extends T> ComparatorBuilder<T> setOrderForModel(Class<M> modelClass, Comparator<M> comparator) {
            orders.put(modelClass, comparator);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Comparator<T> build() {
            return (a, b) -> ((Comparator<T>) orders.get(a.getClass())).compare(a, b);
        }
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void performBind(T item);
    }
}
