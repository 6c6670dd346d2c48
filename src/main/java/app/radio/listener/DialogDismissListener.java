/*
 * On dismissal, builds a RadioActionHandler for the fragment with position as its second argument
 * and calls its onRefresh; BrowseFragment gives 0 there for its pull handler.
 */
package app.radio.listener;

import android.content.DialogInterface;

import app.radio.browse.BrowseFragment;
import app.radio.browse.RadioActionHandler;

/**
 * Reloads and redraws the browse list when the options dialog goes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BrowseFragment fragment;
    public final int position;

    public DialogDismissListener(BrowseFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        new RadioActionHandler(fragment, position).onRefresh();
    }
}
