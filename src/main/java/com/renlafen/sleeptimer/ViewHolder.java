/*
 * Holds a row's CheckedTextView so that recycled rows skip the lookup.
 */
package com.renlafen.sleeptimer;

import android.widget.CheckedTextView;

/**
 * 定时音乐列表数据保存对象
 */
final class ViewHolder {
	CheckedTextView checkedText;
}
