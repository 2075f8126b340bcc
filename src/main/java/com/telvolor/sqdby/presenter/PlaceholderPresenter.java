/*
 * A ResultCallback presenter with no members, relying only on what BasePresenter provides.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.view.callback.ResultCallback;

public class PlaceholderPresenter extends BasePresenter<ResultCallback> {
}
