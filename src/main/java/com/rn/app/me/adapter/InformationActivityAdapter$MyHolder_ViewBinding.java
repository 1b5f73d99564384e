/*
 * Looks up the date, title and message text views of an InformationActivityAdapter holder and
 * stores them in its fields. unbind nulls all three and throws if the bindings were already
 * cleared.
 */
package com.rn.app.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;

public class InformationActivityAdapter$MyHolder_ViewBinding implements Unbinder {
  private InformationActivityAdapter.MyHolder target;

  public InformationActivityAdapter$MyHolder_ViewBinding(InformationActivityAdapter.MyHolder target,
      View source) {
    this.target = target;

    // All three lookups require a TextView with the given id in item_information_adapter. A
    // missing or differently typed view throws here, when the holder is constructed.
    target.date_time = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'date_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_new_news = Utils.findRequiredViewAsType(source, R.id.tv_new_news, "field 'tv_new_news'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationActivityAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail fast.
    this.target = null;

    target.date_time = null;
    target.tv_title = null;
    target.tv_new_news = null;
  }
}
