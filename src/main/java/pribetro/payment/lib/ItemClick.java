/*
 * Highlights the tapped row and copies that row's amount into the fragment's payState, which
 * submitPayPwd later sends.
 */
package pribetro.payment.lib;

import android.view.View;
import android.widget.AdapterView;

class ItemClick implements AdapterView.OnItemClickListener {

    final PayFreeFragment owner;

    ItemClick(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.adapter.setSelectedIndex(position);
        Integer state = owner.adapter.getAmount(position);
        // A null amount leaves the previous payState even though the row is now highlighted.
        if (state != null) {
            owner.payState = state;
        }
    }
}
