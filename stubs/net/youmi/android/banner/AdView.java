// Stand-in for the Youmi ad SDK's banner AdView: a plain empty View that never receives an ad.
// A listener set on it is told, once the view runs its queued work, that no ad was received.
package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdViewListener listener;

	public AdView(Context context, AdSize size) {
		super(context);
	}

	public void setAdListener(AdViewListener listener) {
		this.listener = listener;
		if (listener != null) {
			post(new Runnable() {
				@Override
				public void run() {
					if (AdView.this.listener != null) {
						AdView.this.listener.onFailedToReceivedAd(AdView.this);
					}
				}
			});
		}
	}
}
