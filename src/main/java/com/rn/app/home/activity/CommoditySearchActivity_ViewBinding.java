/*
 * Binds CommoditySearchActivity's two XRecyclerViews and its EditText from a root view, and routes
 * clicks on the toolbar back icon to the activity's onClick; unbind undoes all of this once.
 */
package com.rn.app.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;

public class CommoditySearchActivity_ViewBinding implements Unbinder {
  private CommoditySearchActivity target;

  private View view2131231557;

  /**
   * Given only the activity, its window decor view is used as the root for every lookup.
   */
  public CommoditySearchActivity_ViewBinding(CommoditySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommoditySearchActivity_ViewBinding(final CommoditySearchActivity target, View source) {
    this.target = target;

    View view;
    target.xrv_search_history = Utils.findRequiredViewAsType(source, R.id.xrv_search_history, "field 'xrv_search_history'", XRecyclerView.class);
    target.xrv_search_hot = Utils.findRequiredViewAsType(source, R.id.xrv_search_hot, "field 'xrv_search_hot'", XRecyclerView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_iv, "method 'onClick'");
    // Kept so that unbind can detach the click listener from this same view.
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommoditySearchActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_search_history = null;
    target.xrv_search_hot = null;
    target.edit_text = null;

    view2131231557.setOnClickListener(null);
    view2131231557 = null;
  }
}
