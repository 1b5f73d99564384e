/*
 * Connects LocationMapActivity to its layout. The constructor looks up the map, list and search
 * field by id and sends clicks on the return and locate buttons to target.onClick through a
 * debouncing listener. Each required lookup throws when the id is missing or the view has the
 * wrong type, and unbind reverses all of this.
 */
package com.rn.app.tencentmap.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  private View view5d5;

  private View view5d2;

  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    View view;
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view5d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view5d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_view = null;
    target.xrv = null;
    target.et_search = null;

    // Listeners and references are dropped so these views no longer point back at the activity.
    view5d5.setOnClickListener(null);
    view5d5 = null;
    view5d2.setOnClickListener(null);
    view5d2 = null;
  }
}
