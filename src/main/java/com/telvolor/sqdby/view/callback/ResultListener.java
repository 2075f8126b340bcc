/*
 * Adds nothing to ResultCallback, so implementers get onResult and the default empty onError.
 */
package com.telvolor.sqdby.view.callback;

public interface ResultListener<T> extends ResultCallback<T>{
}
