/*
 * Gives ViewPager's page-change callbacks their own type, adding no methods.
 */
package com.fenranix.shaobings.flow_control.widget.CirclePageIndicator;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {

}
