/*
 * Callback that receives a named action, the view that sent it and that view's model.
 */
package com.dalsalix.base.customview;

import android.view.View;

public interface ICustomViewActionListener {

    String ACTION_ROOT_VIEW_CLICKED = "action_root_view_clicked";

    void onAction(String action, View sender, BaseCustomViewModel model);

}
