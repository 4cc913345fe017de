/*
 * Base list adapter that keeps the caller's list, a context and an inflater for subclasses, and
 * answers count and item lookups directly from that list.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ObjectListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public ObjectListAdapter(Context ctx, List<T> data) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        items = data;
    }
    
    public T getLastItem(){
    	// An empty list makes this throw IndexOutOfBoundsException.
    	return items.get(items.size()-1);
    }
    
    /**
     * add, setItems and clear do not call notifyDataSetChanged, so callers must do so themselves.
     */
    public void add(T item){
    	items.add(item);
    }
    
    public void setItems(List<T> items){
    	this.items = items;
    }
    
    public void clear(){
    	items.clear();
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
    public long getItemId(int position) {
        // Ids are positions, so they change when items move.
        return position;
    }

}
