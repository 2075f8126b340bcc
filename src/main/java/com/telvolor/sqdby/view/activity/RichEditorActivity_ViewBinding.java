/*
 * Connects RichEditorActivity to its layout. The constructor looks up the three required views by
 * id, casts them into the target's fields, and gives the group, ok and return buttons click
 * listeners that forward to onViewClicked. unbind clears those fields and listeners, and it can
 * run once only.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.sendtion.xrichtext.RichTextEditor;

public class RichEditorActivity_ViewBinding implements Unbinder {
  private RichEditorActivity target;

  /**
   * Kept so unbind can detach the click listeners; the other views are held only by the target's
   * fields.
   */
  private View newGroupView;

  private View okView;

  private View returnButtonView;

  @UiThread
  public RichEditorActivity_ViewBinding(final RichEditorActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tvNewTime'", TextView.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.tv_new_group, "method 'onViewClicked'");
    newGroupView = view;
    // A debouncing listener ignores a click that follows another too closely, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RichEditorActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvNewTime = null;
    target.etNewContent = null;

    newGroupView.setOnClickListener(null);
    newGroupView = null;
    okView.setOnClickListener(null);
    okView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
