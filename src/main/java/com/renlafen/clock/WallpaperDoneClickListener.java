/*
 * Confirms the wallpaper picks. It copies every pending path into AppState.selectedItems, empties
 * both of the picker's path lists, opens ClockSetWallpaper and closes the picker with the next_in
 * and next_out transition.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;

import com.renlafen.common.AppState;

final class WallpaperDoneClickListener
    implements android.view.View.OnClickListener
{

    private ClockSetChoseWallPaper paper;

    WallpaperDoneClickListener(ClockSetChoseWallPaper paper)
    {
        this.paper = paper;
    }

    @Override
    public final void onClick(View view)
    {
        // The loop body is empty because each path is added in the update clause; this copy has to
        // run before the clears below.
        for(Iterator iterator = paper.pendingPaths.iterator(); iterator.hasNext(); AppState.selectedItems.add((String)iterator.next())) { }
        paper.cachedPaths.clear();
        paper.pendingPaths.clear();
        Intent intent = new Intent(paper, com.renlafen.clock.ClockSetWallpaper.class);
        paper.startActivity(intent);
        paper.overridePendingTransition(R.anim.next_in, R.anim.next_out);
        paper.finish();
    }
}
