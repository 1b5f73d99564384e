/*
 * Fills NotesActivity's four view fields from a view tree and clears them again on unbind. Each
 * lookup throws, naming the quoted field, if the id is missing or the view has another type.
 */
package com.rn.app.third.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rn.app.R;
import com.rn.app.view.TitleBarView;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set.
   */
  public NotesActivity_ViewBinding(NotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(NotesActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    // Unbind works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_text = null;
    target.tv_number = null;
    target.tv_submit = null;
  }
}
