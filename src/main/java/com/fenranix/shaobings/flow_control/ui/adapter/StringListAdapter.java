/*
 * Shows a list of strings, one per row, in the label of the item_string layout, reusing recycled
 * row views through a StringViewHolder kept as each view's tag.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

import java.util.List;

public class StringListAdapter extends ObjectListAdapter<String> {

  private List<String> items4;

  public StringListAdapter(Context context, List<String> items) {
    super(context, items);
    this.items4 = items;
  }

  @Override
  public void clear() {
    // Clears the list passed to the constructor, the same list handed to the superclass; no change
    // notification is sent here.
    items4.clear();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    StringViewHolder holder = null;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_string, null);

      holder = new StringViewHolder();
      holder.label = (TextView) convertView.findViewById(R.id.label);
     
      convertView.setTag(holder);
    } else {
      holder = (StringViewHolder) convertView.getTag();
    }
    holder.label.setText(items4.get(position));
    return convertView;
  }

}
