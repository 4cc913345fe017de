package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_corn_platform.bean.Bean1;

import java.util.ArrayList;
import java.util.List;

class PageList extends ArrayList<List<Bean1>> {
  final FlowListFragment fragment;

  PageList(FlowListFragment fragment) {
    this.fragment =  fragment;
  }
}
