/*
 * Base activity: launch opens another activity by class, and onCreate caches the activity itself
 * and its support fragment manager for subclasses to use.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseCornActivity extends android.support.v4.app.FragmentActivity {
        public android.support.v4.app.FragmentManager supportManager;
        public Context context;

        public static <T> void launch(Context sourceContext, Class<T> targetCls) {
                Intent intent = new Intent(sourceContext, targetCls);
                sourceContext.startActivity(intent);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Both fields stay null until this runs, so subclasses must call super.onCreate
                // before reading them.
                this.context = this;
                this.supportManager = this.getSupportFragmentManager();
        }
}
