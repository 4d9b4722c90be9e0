/*
 * Finds the clicked view in activity.tabViews by identity and selects the tab at that index. A
 * view that is not in the array selects nothing.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

class NewsTabClickListener
    implements android.view.View.OnClickListener
{

    final NewsActivity activity;

    NewsTabClickListener(NewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        for(int i = 0; i < activity.tabViews.length; i++)
            if(view == activity.tabViews[i])
                activity.selectTab(i);

    }
}
