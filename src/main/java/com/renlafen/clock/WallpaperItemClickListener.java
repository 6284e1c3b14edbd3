/*
 * Toggles a thumbnail's selection in the wallpaper picker when it is tapped. The tapped position
 * looks up its path in cachedPaths. If that path is already pending it is unchecked and removed;
 * otherwise it is checked and added. The check mark, the adapter's checked set and pendingPaths
 * are changed together so they stay in step.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.adapter.ItemHolder;

final class WallpaperItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    private ClockSetChoseWallPaper paper;

    WallpaperItemClickListener(ClockSetChoseWallPaper paper)
    {
        this.paper = paper;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        String s = (String) paper.cachedPaths.get(i);
        ItemHolder itemholder = (ItemHolder) view.getTag();
        if(paper.pendingPaths.contains(s))
        {
            // The adapter keys checked rows by the
            // position as a string.
            itemholder.checkMark.setVisibility(View.GONE);
            paper.thumbAdapter.removeChecked((new StringBuilder(String.valueOf(i))).toString());
            paper.pendingPaths.remove(s);
        } else
        {
            itemholder.checkMark.setVisibility(View.VISIBLE);
            paper.thumbAdapter.addChecked((new StringBuilder(String.valueOf(i))).toString());
            paper.pendingPaths.add(s);
        }
        // The title goes back to the picker's prompt on every tap, whether the tap selects or
        // deselects.
        paper.titleView.setText(R.string.wallpaper_choice);
    }
}
