/*
 * Click handler for MoreAppAdapter's install buttons. With no mobile or Wi-Fi connection it shows
 * a short toast; otherwise it loads a download URL into the adapter's WebView.
 */
package com.renlafen.adapter;

import android.view.View;
import android.widget.Toast;

final class InstallClickListener implements View.OnClickListener {
    private MoreAppAdapter adapter;

    InstallClickListener(final MoreAppAdapter pAdapter) {
        this.adapter = pAdapter;
    }

    public final void onClick(final View pView) {

        if (!CommonUtils.isMobileConnected(this.adapter.context)
                && !CommonUtils.isWifiConnected(this.adapter.context)) {

            Toast.makeText(this.adapter.context,
                    this.adapter.context.getResources().getString(2131296535), Toast.LENGTH_SHORT)
                    .show();

        }
        else {
            // The button id holds the row position set by MoreAppAdapter, and only ids 0 and 1
            // load anything.
            int id = pView.getId();
            if (id == 0) {
                adapter.webView.loadUrl("http://www.apps.example/OfficeAssistant.apk");
            }
            else if (id == 1) {
                adapter.webView.loadUrl("http://www.apps.example/OfficeAssistantHD.apk");

            }
        }
    }

}
