/*
 * Hosts one payment-library screen chosen by the launching intent's category extra: a login,
 * register or free-payment fragment. That fragment becomes contentPage and gets the first chance
 * at back presses and key events. On destroy, the activity reports code 1 with "failed" to the
 * matching PribeTro callback, unless a flag shows a result was already sent.
 */
package pribetro.payment.lib;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.LinkedList;
import java.util.List;

import wo.pribetro.wo.lib.fragment.BaseFragment;
import wo.pribetro.wo.lib.tools.ResourceUtil;

public class PribeTroActivity extends Activity
{

    public BaseFragment contentPage;
    public BaseFragment fallbackPage;
    /**
     * Must be set to true once a login or register result has been delivered; otherwise onDestroy
     * sends loginCallback an extra failure response.
     */
    boolean responseSent = false;
    /**
     * Plays the same role as responseSent, but for the free-payment screen and setFreeCallback.
     */
    boolean paymentResponseSent = false;
    private int category;
    private Dialog progressDialog = null;
    int pendingMode;
    private List pendingTasks = new LinkedList();

    @Override
    public void finish()
    {
        super.finish();
        // Called right after finishing so the slide-out replaces the default exit animation.
        overridePendingTransition(ResourceUtil.getResourceId(this, "anim", "pribetro_anim_left_in"), ResourceUtil.getResourceId(this, "anim", "pribetro_anim_right_out"));
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the press. Only when no fragment is shown, or it returns false,
        // does the activity go back with the slide-out animation.
        if ((contentPage == null) || (!contentPage.interceptBackPressed())) {
            super.onBackPressed();
            overridePendingTransition(ResourceUtil.getResourceId(this, "anim", "pribetro_anim_left_in"), ResourceUtil.getResourceId(this, "anim", "pribetro_anim_right_out"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getResourceId(this, "layout", "pribetro_home"));

        int containerId = ResourceUtil.getResourceId(this, "id", "main_bg");
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment fragment = null;
        // A missing extra defaults to 1, the login screen; 2 opens registration and 3 the
        // free-payment screen.
        this.category = getIntent().getIntExtra("category", 1);
        switch (this.category) {
            default:
                break;
            case 1:
                fragment = new LoginFragment(this);
                break;
            case 2:
                fragment = new RegisterFragment(this);
                break;
            case 3:
                fragment = new PayFreeFragment(this);
        }
        transaction.add(containerId, fragment);
        transaction.commit();
        this.contentPage = fragment;
    }

    @Override
    protected void onDestroy() {
        // Categories 1 and 2 share loginCallback and 3 uses setFreeCallback. If the callback is
        // null, nothing is reported.
        switch (category)
        {
            default:
                break;
            case 1:
            case 2:
                if (PribeTro.loginCallback != null)
                {
                    if (!responseSent) {
                        PribeTro.loginCallback.response(1, "failed", null);
                    }
                }
                break;
            case 3:
                if (PribeTro.setFreeCallback != null)
                {
                    if (this.paymentResponseSent)
                        break;
                    PribeTro.setFreeCallback.response(1, "failed", null);
                }
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(contentPage != null && contentPage.onKeyIntercept(keyCode, event))
            return true;
        else
            return super.onKeyDown(keyCode, event);

    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Activities started from here slide in from the right, the reverse of the finish and back
        // animations.
        overridePendingTransition(ResourceUtil.getResourceId(this, "anim", "pribetro_anim_right_in"), ResourceUtil.getResourceId(this, "anim", "pribetro_anim_left_out"));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(ResourceUtil.getResourceId(this, "anim", "pribetro_anim_right_in"), ResourceUtil.getResourceId(this, "anim", "pribetro_anim_left_out"));
    }
}
