/*
 * Handles the play/pause control in the main menu popup. Depending on usePause, it either hides
 * the pause button and pauses the player, or shows the button and stops the player. It then
 * switches the popup to its recording layout and dismisses it.
 */
package com.renlafen.editbell;

import android.view.View;

final class PlayPauseListener implements View.OnClickListener
{
	private EditBell	bell;
	private final MenuPopup menuPopup;

	PlayPauseListener(EditBell editBell, MenuPopup menuPopup)
	{
		this.bell = editBell;
		this.menuPopup = menuPopup;
	}

	public final void onClick(View paramView)
	 {
	 if (bell.usePause){
	 bell.pauseButton.setVisibility(View.GONE);
	 bell.player.pause();
	 }
	 else
	 {
	 bell.pauseButton.setVisibility(View.VISIBLE);
	 bell.player.stop();
	 }
		// 控制面板按钮显示调整
		menuPopup.listPanel.setVisibility(View.GONE);
		menuPopup.recordPanel.setVisibility(View.VISIBLE);
		menuPopup.cancelButton.setVisibility(View.VISIBLE);
		menuPopup.listButton.setVisibility(View.GONE);
		menuPopup.menuButton.setVisibility(View.GONE);
		menuPopup.backButton.setVisibility(View.GONE);
		menuPopup.stopButton.setVisibility(View.VISIBLE);

		menuPopup.fileListView.setVisibility(View.GONE);
		menuPopup.playlistView.setVisibility(View.VISIBLE);
		menuPopup.dismiss();
	}
}
