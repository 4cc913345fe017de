/*
 * Toggles the free-payment switch by reading the Integer tag that PayFreeFragment keeps on
 * checkView (0 off, 1 on) and asking setCheckState for the opposite state. A missing or
 * non-Integer tag makes the click do nothing.
 */
package pribetro.payment.lib;

import android.view.View;

class CheckBoxClick implements View.OnClickListener {

    final PayFreeFragment owner;

    CheckBoxClick(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Object object = owner.checkView.getTag();
        if (object != null && object instanceof Integer) {
            int state = (Integer) object;
            if (state == 0) {
                owner.setCheckState(1, owner.checkView);
            } else {
                owner.setCheckState(0, owner.checkView);
            }
        }
    }
}
