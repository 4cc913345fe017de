/*
 * Handles the reply to the balance request that PayFreeFragment sends when it opens. It writes the
 * returned value into the fragment's shared payState, stores it through AccountManager, and sets
 * the switch image, its Integer tag and the adapter's selection to match. It needs initViews to
 * have run first, because it reads adapter and checkView.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class BalanceCallback implements CallBackListener {

    final PayFreeFragment owner;

    BalanceCallback(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void response(int code, String message, Object object) {
        owner.hideLoading();
        // Only code 0 with a non-null payload changes anything; the loading indicator is hidden in
        // every case.
        if (code == 0) {
            if (object != null) {
                String state = (String) object;
                // A non-numeric payload such as "abc" leaves payState at the value refreshHeader
                // read from storage, and that old value is still saved below.
                try {
                    owner.payState = Integer.parseInt(state);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                AccountManager.setFreeBalance(owner.getActivity(), owner.payState);
                // 0 means the switch is off; any other value is treated as the selected amount.
                if (owner.payState == 0) {
                    owner.adapter.disableSelection();
                    owner.checkView.setImageResource(ResourceUtil.getIdentifier(owner.getActivity(), "drawable", "pribetro_list_item_uncheck"));
                    owner.checkView.setTag(0);
                } else {
                    owner.adapter.selectAmount(owner.payState, true);
                    owner.checkView.setImageResource(ResourceUtil.getIdentifier(owner.getActivity(), "drawable", "pribetro_list_item_checked"));
                    owner.checkView.setTag(1);
                }
            }
        }
    }
}
