/*
 * Click handler used by BaseFragment's setTitle(View, int); every click calls the fragment's
 * activity onBackPressed.
 */
package wo.pribetro.wo.lib.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final BaseFragment fragment;

    BackClickListener(BaseFragment baseFragment)
    {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View arg0)
    {
        this.fragment.getActivity().onBackPressed();
    }
}
