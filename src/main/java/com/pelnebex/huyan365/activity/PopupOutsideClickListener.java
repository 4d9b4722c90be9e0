/*
 * Click listener for SelectPicPopupWindow that shows a short toast with fixed text through the
 * window's application context. The listener itself does not close the window.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;
import android.widget.Toast;

class PopupOutsideClickListener
    implements android.view.View.OnClickListener
{

    final SelectPicPopupWindow window;

    PopupOutsideClickListener(SelectPicPopupWindow window)
    {
        this.window = window;
    }

    @Override
    public void onClick(View view)
    {
        Toast.makeText(window.getApplicationContext(), "\u63D0\u793A\uFF1A\u70B9\u51FB\u7A97\u53E3\u5916\u90E8\u5173\u95ED\u7A97\u53E3\uFF01", Toast.LENGTH_SHORT).show()
;
    }
}
