/*
 * Base for list adapters backed by a List. getCount and getItem read the list directly, getItemId
 * returns the position, and subclasses get an inflater built from the same context.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Only the reference is swapped and notifyDataSetChanged is not called here; a null list makes
     * getCount throw NullPointerException.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

}
