/*
 * Holds one tab's fragment class and Bundle, which FragmentTabAdapter.getItem reads to create that
 * tab's page.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.os.Bundle;

final class TabInfo
{
    private final String tag;
    final Class<?> fragmentClass;

    final Bundle args;

    TabInfo(String tag, Class<?> fragmentClass, Bundle args)
    {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
