/*
 * Declares no members of its own, only what BasePresenter gives a ResultCallback view.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.view.callback.ResultCallback;

public class SpareApiB extends BasePresenter<ResultCallback> {

}
