/*
 * Plain holder for one seller row's views: the container, an icon and four text views, with no
 * logic.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SellerViewHolder {
    View containerView;

    ImageView iconView;

    TextView stateView;

    TextView priceView;

    TextView fluxView;

    TextView sellerView;
}
