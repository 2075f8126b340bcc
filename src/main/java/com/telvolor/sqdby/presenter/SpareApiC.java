/*
 * Empty subclass: everything it offers comes from BasePresenter over a ResultCallback view.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.view.callback.ResultCallback;

public class SpareApiC extends BasePresenter<ResultCallback> {

}
