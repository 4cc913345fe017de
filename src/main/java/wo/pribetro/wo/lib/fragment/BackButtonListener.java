/*
 * Click listener that passes any click to the host activity's onBackPressed, through the
 * BaseFragment given at construction.
 */
package wo.pribetro.wo.lib.fragment;

import android.view.View;

class BackButtonListener implements View.OnClickListener
{
    final BaseFragment fragment;

    BackButtonListener(BaseFragment baseFragment)
    {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View arg0)
    {
        this.fragment.getActivity().onBackPressed();
    }
}
