/*
 * Connects PersonalInformationActivity's annotated fields and click handler to the inflated
 * layout. The constructor looks up seven display views by id and assigns them to the activity's
 * fields. It then attaches debouncing click listeners to seven rows, all forwarding to
 * onViewClicked. unbind reverses both steps and may run only once.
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
import com.telvolor.sqdby.utlis.RoundImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private PersonalInformationActivity target;

  /**
   * These row views are kept so unbind can remove their listeners.
   */
  private View returnButtonView;

  private View qqRlView;

  private View nicknameRlView;

  private View genderRlView;

  private View currentRlButtonView;

  private View mailboxRlView;

  private View signatureRlView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in the error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rivCircle = Utils.findRequiredViewAsType(source, R.id.riv_circle, "field 'rivCircle'", RoundImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.QQ = Utils.findRequiredViewAsType(source, R.id.QQ, "field 'QQ'", TextView.class);
    target.mailbox = Utils.findRequiredViewAsType(source, R.id.mailbox, "field 'mailbox'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // dispatched. This stops a double tap from opening two dialogs or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_rl_button, "method 'onViewClicked'");
    currentRlButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_rl, "method 'onViewClicked'");
    nicknameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_rl, "method 'onViewClicked'");
    genderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ_rl, "method 'onViewClicked'");
    qqRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mailbox_rl, "method 'onViewClicked'");
    mailboxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_rl, "method 'onViewClicked'");
    signatureRlView = view;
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
    PersonalInformationActivity target = this.target;
    // A second unbind call throws instead of failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.titleName = null;
    target.rivCircle = null;
    target.nickname = null;
    target.gender = null;
    target.QQ = null;
    target.mailbox = null;
    target.signature = null;

    // Listeners are removed before each reference is dropped, so the rows no longer call back into
    // the activity.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    currentRlButtonView.setOnClickListener(null);
    currentRlButtonView = null;
    nicknameRlView.setOnClickListener(null);
    nicknameRlView = null;
    genderRlView.setOnClickListener(null);
    genderRlView = null;
    qqRlView.setOnClickListener(null);
    qqRlView = null;
    mailboxRlView.setOnClickListener(null);
    mailboxRlView = null;
    signatureRlView.setOnClickListener(null);
    signatureRlView = null;
  }
}
