/*
 * Opens the app for a row by explicit package and class name, using the button id as the index
 * into the adapter's app list.
 */
package com.renlafen.adapter;

import android.content.Intent;
import android.view.View;

final class LaunchClickListener implements View.OnClickListener {

    private MoreAppAdapter adapter;

    LaunchClickListener(final MoreAppAdapter pAdapter) {
        this.adapter = pAdapter;

    }

    public final void onClick(final View v) {

        final int i = v.getId();

        final Intent intent = new Intent();
        intent.setClassName(this.adapter.apps.get(i).packagename, this.adapter.apps.get(i).classname);
        // NEW_TASK lets startActivity run from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }

}
