// Stand-in for the Youmi ad SDK's banner AdViewListener: the three callbacks the callers implement.
package net.youmi.android.banner;

public interface AdViewListener {
	void onReceivedAd(AdView view);

	void onSwitchedAd(AdView view);

	void onFailedToReceivedAd(AdView view);
}
