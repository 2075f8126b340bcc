/*
 * Receives the item a picker reports as selected, as a PickerDataBean.
 */
package com.telvolor.sqdby.view.callback;

import com.telvolor.sqdby.model.PickerDataBean;

public interface PickerCallback {
    void onPickerSelected(PickerDataBean dataBean);
}
