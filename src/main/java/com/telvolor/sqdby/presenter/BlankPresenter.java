/*
 * Declares a presenter bound to ResultCallback that adds nothing to BasePresenter.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.view.callback.ResultCallback;

public class BlankPresenter extends BasePresenter<ResultCallback> {
}
