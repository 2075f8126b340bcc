/*
 * Declares no requests of its own; a ResultCallback presenter built entirely from BasePresenter.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.view.callback.ResultCallback;

public class EmptyPresenter extends BasePresenter<ResultCallback> {
}
