package wo.pribetro.wo.lib.tools;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Simple OnClickListener that finishes the Activity when the user
 * clicks it. {@link Activity#finish()} method.
 *
 */
class CloseActivityListener implements DialogInterface.OnClickListener {
  
private final Activity activity;
  
  CloseActivityListener(Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int i) {
    activity.finish();
  }
  
}
