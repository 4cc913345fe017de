/*
 * Robolectric test that opens CesuInfoActivity with its speed, comment and level extras and checks
 * the texts, the progress value and the level background the activity derives from them.
 */
package com.fenranix.shaobings.flow_control.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The speed-test result page: speed, bandwidth tier, progress and level icon from its extras. */
@RunWith(RobolectricTestRunner.class)
public class CesuInfoActivityTest {

    /**
     * The speed is passed as a string in MB/s, the comment as text and the level as an int, under
     * the keys the activity reads.
     */
    private static CesuInfoActivity open(String mbPerSecond, String rating, int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CesuInfoActivity.class);
        intent.putExtra("xzsd", mbPerSecond);
        intent.putExtra("jibai", rating);
        intent.putExtra("zuojia", level);
        return Robolectric.buildActivity(CesuInfoActivity.class, intent).setup().get();
    }

    private static String text(CesuInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSpeedTierAndProgressOfTheMeasuredRate() {
        CesuInfoActivity activity = open("1.5", "网速很快", 2);
        assertEquals("1.5M/s", text(activity, R.id.cesu_info_value_speed));
        assertEquals("12M", text(activity, R.id.cesu_info_value_area)); // 1.5MB/s = 12Mbit/s
        assertEquals("网速很快", text(activity, R.id.cesu_info_value_comment));
        // 1.5 MB/s puts the progress bar at 40.
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.cesu_info_progress)).getProgress());
        // A level icon is set as the view's background.
        assertNotNull(activity.findViewById(R.id.cesu_info_value_level).getBackground());

        // An empty comment and level 0 are accepted; 0.25 MB/s × 8 = 2 Mbit/s, shown as "2M".
        activity = open("0.25", "", 0);
        assertEquals("2M", text(activity, R.id.cesu_info_value_area));
        // 0.25 MB/s puts the progress bar at 5.
        assertEquals(5, ((ProgressBar) activity.findViewById(R.id.cesu_info_progress)).getProgress());
    }
}
