package wo.pribetro.wo.lib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Simple OnClickListener that finishes the Activity when the user clicks it,
 * if finishOnClick is set.
 * {@link Activity#finish()} method.
 *
 */
class FinishOnClickListener implements DialogInterface.OnClickListener {
  
private final boolean finishOnClick;
private final Context context;
  
  FinishOnClickListener(boolean finishOnClick, Context context) {
    this.finishOnClick = finishOnClick;
    this.context = context;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    if (finishOnClick) {
      ((Activity) context).finish();
    }
  }
}
