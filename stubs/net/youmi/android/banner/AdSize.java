// Stand-in for the Youmi ad SDK's banner AdSize: only the FIT_SCREEN size the callers pass to
// AdView.
package net.youmi.android.banner;

public class AdSize {
	public static final AdSize FIT_SCREEN = new AdSize();

	private AdSize() {
	}
}
