/*
 * Static informational screen: it only inflates the bind_zfb_info layout and keeps no state.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.app.Activity;
import android.os.Bundle;
import com.fenranix.shaobings.flow_corn_platform.R;

public class BindZfbInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bind_zfb_info);
    }
}
