package com.fenranix.shaobings.flow_control.widget.CirclePageIndicator;

import android.support.v4.view.bk;

public interface PageChangeListener extends bk {

}
