/*
 * Connects the fragment's right title-bar button to checkPayStatus, which picks the dialog to
 * show.
 */
package pribetro.payment.lib;

import android.view.View;

// 请求免密
class CheckPayClick implements View.OnClickListener {

    final PayFreeFragment owner;

    CheckPayClick(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.checkPayStatus();
    }
}
