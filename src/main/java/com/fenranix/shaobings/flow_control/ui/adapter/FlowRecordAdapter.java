/*
 * List adapter for exchange records. Each row shows the gained amount with a plus sign, the record
 * time and the amount spent in flow coins, and rows are recycled through a holder kept in the view
 * tag.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GameExchangeRecord;

import java.util.List;

public class FlowRecordAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private List<GameExchangeRecord> records;
    private Context context;

    public FlowRecordAdapter(Context context, List<GameExchangeRecord> records){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.records = records;
    }

    /**
     * Only swaps the list reference and does not notify the view, so callers need
     * notifyDataSetChanged afterwards to redraw.
     */
    public void setRecords(List<GameExchangeRecord> records){
        this.records = records;
    }

    @Override
    public int getCount() {
        // records must be non-null, and so must any list given to setRecords.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FlowRecordViewHolder holder = null;
        if (convertView == null){
            View item_view = inflater.inflate(R.layout.flow_record_item, null);
            convertView = item_view;
            holder = new FlowRecordViewHolder();
            // The gained-amount text goes into the view with id titleText.
            holder.gmoneyText = (TextView)convertView.findViewById(R.id.titleText);
            holder.timeText = (TextView)convertView.findViewById(R.id.timeText);
            holder.moneyText = (TextView)convertView.findViewById(R.id.moneyText);
            convertView.setTag(holder);
        }else {
            holder = (FlowRecordViewHolder)convertView.getTag();
        }

        GameExchangeRecord bean = records.get(position);
        holder.gmoneyText.setText("+" + bean.getGmoney());
        holder.timeText.setText(bean.getTime());
        // For example, a record with money 5 reads "花费5流量币".
        holder.moneyText.setText("花费" + bean.getMoney() + "流量币");

        return convertView;
    }
}
