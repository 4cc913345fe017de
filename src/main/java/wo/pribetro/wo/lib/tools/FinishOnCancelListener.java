package wo.pribetro.wo.lib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Simple OnCancelListener that finishes the Activity when the dialog is canceled,
 * if finishOnCancel is set.
 * {@link Activity#finish()} method.
 *
 */
 class FinishOnCancelListener implements DialogInterface.OnCancelListener {
  
private final boolean finishOnCancel;
private final Context context;
  
  FinishOnCancelListener(boolean finishOnCancel, Context context) {
    this.finishOnCancel = finishOnCancel;
    this.context = context;
  }
  
  @Override
  public void onCancel(DialogInterface dialogInterface) {
    if (finishOnCancel) {
      ((Activity) context).finish();
    }
  }
}
