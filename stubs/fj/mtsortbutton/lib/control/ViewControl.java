package fj.mtsortbutton.lib.control;

import android.view.View;

/**
 * Stand-in for the sort-button library's page callback, written from this app's calls:
 * SoreButton hands it the root view of each page it inflates, with the page's index.
 */
public interface ViewControl {

    void setupGrid(View contentView, int index);
}
