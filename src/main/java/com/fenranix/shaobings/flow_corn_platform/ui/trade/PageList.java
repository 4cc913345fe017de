/*
 * An ArrayList of per-tab offer lists that also holds the FlowListFragment it was created for; it
 * adds no behavior of its own.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;

import java.util.ArrayList;
import java.util.List;

class PageList extends ArrayList<List<SellOffer>> {
  final FlowListFragment fragment;

  PageList(FlowListFragment fragment) {
    this.fragment =  fragment;
  }
}
