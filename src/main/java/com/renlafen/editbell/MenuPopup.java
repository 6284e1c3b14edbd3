/*
 * Full-width popup menu that EditBell shows at the bottom of its layout. Its public fields hold
 * its own play_pause button and several views looked up in the host activity's layout, so the
 * caller can attach listeners to either. The constructor inflates layout_menu_popup, routes the
 * close button and touches above pop_layout to dismiss, and sets size, focus and a translucent
 * background.
 */
package com.renlafen.editbell;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

public final class MenuPopup extends PopupWindow
{
    public MenuPopup(Activity root)
    {
        super(root);
        popupView =
            ((LayoutInflater) root.getSystemService( Activity.LAYOUT_INFLATER_SERVICE ) )
                .inflate(R.layout.layout_menu_popup, null);
        fileListView = (ListView)root.findViewById(R.id.file_list_view);
        playlistView = (ListView)root.findViewById(R.id.playlist_view);
        listPanel = root.findViewById(R.id.list_panel);
        recordPanel = root.findViewById(R.id.record_panel);
        cancelButton = (Button) root.findViewById(R.id.cancel_button);
        listButton = (Button) root.findViewById(R.id.button_menu);
        // listButton and menuButton refer to the same view, and stopButton is the activity's
        // cancel_button cast to Button.
        menuButton = (Button) root.findViewById( R.id.button_menu);
        backButton = (Button) root.findViewById( R.id.button_back);
        stopButton = (Button) root.findViewById( R.id.cancel_button);
        root.findViewById( R.id.record_button);
        confirmButton = (Button) popupView.findViewById( R.id.play_pause );
        closeButton = (Button) popupView.findViewById( R.id.close_button );

        closeButton.setOnClickListener(new DismissClickListener(this));
        setContentView( popupView );
        // -1 is MATCH_PARENT for the width and -2 WRAP_CONTENT for the height.
        setWidth( -1 );
        setHeight( -2 );
        setFocusable( true );
        // Black at alpha 0xB0, so the screen behind stays partly visible.
        setBackgroundDrawable( new ColorDrawable(0xB0000000) );
        popupView.setOnTouchListener(new OutsideTouchListener(this));
    }

    public Button confirmButton;
    public Button cancelButton;
    public Button listButton;
    public ListView fileListView;
    public ListView playlistView;
    public View listPanel;
    public View recordPanel;
    public Button menuButton;
    public Button backButton;
    public Button stopButton;

    private Button closeButton;
    View popupView;
}
