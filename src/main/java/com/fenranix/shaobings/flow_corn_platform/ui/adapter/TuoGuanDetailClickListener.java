/*
 * Opens TuoGuanListDetialActivity for the clicked row, putting the row's buyorder value, not its
 * id, under the orderid extra.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_corn_platform.ui.TuoGuanListDetialActivity;

class TuoGuanDetailClickListener implements View.OnClickListener {
    final TuoGuanListAdapter adapter;

    private final int position;
    TuoGuanDetailClickListener(TuoGuanListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(adapter.context,
                TuoGuanListDetialActivity.class);
        // The item is read by position at click time, so the list must still hold that position.
        intent.putExtra("orderid",
                adapter.items.get(position).getBuyorder());
        adapter.context.startActivity(intent);
    }
}
