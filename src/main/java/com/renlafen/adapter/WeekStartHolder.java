/*
 * Caches one WeekStartAdapter row's four child views, kept in the row's tag.
 */
package com.renlafen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class WeekStartHolder {
  ImageView icon;
  TextView subtitle;
  TextView title;
  View divider;

  WeekStartHolder(WeekStartAdapter adapter)
  {
  }
}
