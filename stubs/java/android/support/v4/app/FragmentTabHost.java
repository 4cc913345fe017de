/*
 * Shows each tab's fragment, created once per tab, and detaches the previous one on every tab
 * change.
 */
package android.support.v4.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's FragmentTabHost, which support-v4 r7 does not hold: a TabHost
 * whose tabs show fragments in a container of the activity, over r7's FragmentManager. Only the
 * members the app calls.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<Object[]> tabs = new ArrayList<Object[]>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private Fragment shown;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        // A later setOnTabChangedListener call replaces this, unlike the support class, which
        // forwards to the caller's listener.
        setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec spec, Class<?> fragmentClass, android.os.Bundle args) {
        spec.setContent(new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        tabs.add(new Object[] {spec.getTag(), fragmentClass, args, null});
        super.addTab(spec);
    }

    @Override
    public void onTabChanged(String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (shown != null) {
            transaction.detach(shown);
        }
        for (Object[] tab : tabs) {
            if (tab[0].equals(tag)) {
                if (tab[3] == null) {
                    tab[3] = Fragment.instantiate(context, ((Class<?>) tab[1]).getName(), (android.os.Bundle) tab[2]);
                    transaction.add(containerId, (Fragment) tab[3], tag);
                } else {
                    transaction.attach((Fragment) tab[3]);
                }
                shown = (Fragment) tab[3];
            }
        }
        transaction.commit();
    }
}
