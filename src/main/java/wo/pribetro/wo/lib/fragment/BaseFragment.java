/*
 * Base for screens hosted in a PribeTroActivity. It binds title bars by looking up view ids by
 * name through ResourceUtil, swaps fragments into the container named main_bg, and shows a loading
 * dialog that is built on first use. On each resume it records itself as the activity's
 * contentPage and moves the previous one to fallbackPage. Subclasses override interceptBackPressed
 * and onKeyIntercept to claim back and key events, which both default to false.
 */
package wo.pribetro.wo.lib.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pribetro.payment.lib.PribeTroActivity;
import wo.pribetro.wo.lib.tools.ResourceUtil;

public abstract class BaseFragment extends Fragment
{
    /**
     * Host passed at construction and used only in onResume; the other methods use getActivity()
     * for views and resources.
     */
    public PribeTroActivity activity ;
    /**
     * Stays null until the first showLoading, after which the same instance is reused; hideLoading
     * checks for null.
     */
    private Dialog loadingDialog = null;
    public BaseFragment(PribeTroActivity activity){
        this.activity = activity;
    }

    /**
     * Finds title_text and back by name, sets the title from a string resource id, and sends back
     * clicks to onBackPressed via BackClickListener.
     */
    public void setTitle(View baseView, int title)
    {
        ((TextView) baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(),"id","title_text"))).setText(title);
        baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(),"id","back")).setOnClickListener(new BackClickListener(this));
    }

    public void setRightButton(View baseView, View.OnClickListener listener)
    {
        baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(),"id","layout_right")).setVisibility(View.VISIBLE);
        baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(),"id","layout_right")).setOnClickListener(listener);
    }

    /**
     * String overload: sets the text directly and wires back through BackButtonListener, which
     * behaves the same way.
     */
    public void setTitle(View baseView, String title)
    {
        ((TextView) baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(),"id","title_text"))).setText(title);
        baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(),"id","back")).setOnClickListener(new BackButtonListener(this));
    }

    /**
     * Replaces the main_bg content and adds the transaction to the back stack, so pressing back
     * restores this fragment.
     */
    public void pushFragment(BaseFragment baseFragment)
    {
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(ResourceUtil.getIdentifier(this.getActivity(), "id", "main_bg"), baseFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Fragment自行拦截物理返回按键,默认不拦截，子类按需重写
     *
     * @return true:拦截  false:不拦截
     */
    public boolean interceptBackPressed()
    {
        return false;
    }

    /**
     * onKey拦截.
     * @return true:拦截  false:不拦截，默认不拦截，子类按需重写
     */
    public boolean onKeyIntercept(int keyCode, KeyEvent event)
    {
        return false;
    }
    /**
     * 设置home文本并去掉其背景.
     */
    public void setHomeTitle(View baseView, String homeItem)
    {
        ((TextView) baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(), "id", "home"))).setText(homeItem);
        ((TextView) baseView.findViewById(ResourceUtil.getIdentifier(this.getActivity(), "id", "home"))).setBackgroundDrawable(null);
    }

    /**
     * Like pushFragment but without addToBackStack, so pressing back does not return to the
     * replaced fragment.
     */
    public void replaceFragment(BaseFragment baseFragment)
    {
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(ResourceUtil.getIdentifier(this.getActivity(), "id", "main_bg"), baseFragment);
        transaction.commit();
    }


    /**
     * Builds the dialog once from the dialog style and the pribetro_view_loading_dialog layout,
     * then shows that same instance on every call.
     */
    public void showLoading()
    {
        if(loadingDialog == null)
        {
            loadingDialog = new Dialog(this.getActivity(),ResourceUtil.getIdentifier(this.getActivity(),"style","dialog"));
            View view = LayoutInflater.from(this.getActivity()).inflate(ResourceUtil.getIdentifier(this.getActivity(),"layout","pribetro_view_loading_dialog"), null);
            loadingDialog.setContentView(view);
            loadingDialog.getWindow().setWindowAnimations(ResourceUtil.getIdentifier(this.getActivity(),"style","customDialog_anim_style"));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    /**
     * Dismisses only when the dialog exists and is showing; an IllegalArgumentException from
     * dismiss is printed, not rethrown.
     */
    public void hideLoading()
    {
        if(loadingDialog != null && loadingDialog.isShowing())
        {
            try{
                loadingDialog.dismiss();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    public void onResume(){
        super.onResume();
        // Skips this when no host was given. Otherwise, resuming B after A leaves fallbackPage = A
        // and contentPage = B.
        if(activity != null){
            activity.fallbackPage = activity.contentPage;
            activity.contentPage = this;
        }
    }
}
