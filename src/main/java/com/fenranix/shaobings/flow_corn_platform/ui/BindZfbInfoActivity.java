package com.fenranix.shaobings.flow_corn_platform.ui;

import android.app.Activity;
import android.os.Bundle;

public class BindZfbInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903051);
    }
}
