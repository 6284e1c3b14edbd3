package com.renlafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image, check mark and label views of one PhotoListAdapter cell. The constructor keeps
 * nothing from its argument.
 */
final class TextItemHolder
{
	ImageView image;
	ImageView checkMark;
	TextView label;

	TextItemHolder(PhotoListAdapter adapter)
	{
	}
}
