/*
 * Lists other apps with an icon, a title and either an open or an install button. It shares its
 * context, app list and WebView with the two click listeners through package-private fields. The
 * constructor attaches a WebDownloadListener to the WebView, and InstallClickListener loads its
 * URLs into that WebView. Rows are recycled through MoreAppHolder: layout setup runs only when a
 * row is first inflated, and per-position content is filled on every call.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.bean.MoreAppBean;

import java.util.ArrayList;
import java.util.List;

public final class MoreAppAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list. LaunchClickListener indexes it by button id, so row
     * positions must match list indexes.
     */
    List<MoreAppBean> apps = new ArrayList<MoreAppBean>();

    Context context;

    /**
     * Shared with InstallClickListener, which loads download URLs into it.
     */
    WebView webView;

    private View.OnClickListener launchListener = new LaunchClickListener(this);
    private View.OnClickListener downloadListener = new InstallClickListener(this);

    public MoreAppAdapter(final Context pContext, final List<MoreAppBean> pList,
            final WebView pWebView) {
        super();

        this.apps = pList;
        this.context = pContext;
        this.webView = pWebView;
        this.webView.setDownloadListener(new WebDownloadListener(this));
    }

    public final int getCount() {
        return this.apps.size();
    }

    public final Object getItem(final int position) {

        return this.apps.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View pConvertView, final ViewGroup parent) {
        MoreAppHolder holder = null;
        View view = pConvertView;

        if (pConvertView == null) {
            holder = new MoreAppHolder();
            final DisplayMetrics displayMetrix = this.context.getResources().getDisplayMetrics();
            final int width = displayMetrix.widthPixels;
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(2130903050, null);
            holder.icon = (ImageView) view.findViewById(2131427387);

            holder.title = (TextView) view.findViewById(2131427388);
            holder.installButton = (Button) view.findViewById(2131427389);
            holder.installButton.setOnClickListener(this.downloadListener);
            // The id stores the row position at inflation so the listeners can tell which entry
            // was clicked; the holder is set as the tag alongside it.
            holder.installButton.setId(position);
            holder.installButton.setTag(holder);
            holder.openButton = (Button) view.findViewById(2131427390);
            holder.openButton.setOnClickListener(this.launchListener);
            holder.openButton.setId(position);
            holder.openButton.setTag(holder);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconParams.leftMargin = 20;
            iconParams.topMargin = 8;
            iconParams.bottomMargin = 8;

            // Button placement depends on raw pixel width: up to 480 gets a 15 px right margin and
            // 800 and above gets 30 px. Exactly 540 gets 540 × 0.041666 ≈ 22 px. Other widths,
            // such as 720, skip all of this and keep the layout's own parameters and visibility.
            // Each matched branch hides both buttons until the content step picks one.
            if (width <= 480) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = 15;
                holder.icon.setLayoutParams(iconParams);
                holder.installButton.setLayoutParams(params);
                holder.openButton.setLayoutParams(params);
                holder.openButton.setVisibility(View.GONE);
                holder.installButton.setVisibility(View.GONE);
            }
            else if (width >= 800) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = 30;
                holder.icon.setLayoutParams(iconParams);
                holder.installButton.setLayoutParams(params);
                holder.openButton.setLayoutParams(params);
                holder.openButton.setVisibility(View.GONE);
                holder.installButton.setVisibility(View.GONE);
            }
            else if (width == 540) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = (int) (width * 0.0416666666666666666666666f);
                holder.icon.setLayoutParams(iconParams);
                holder.installButton.setLayoutParams(params);
                holder.openButton.setLayoutParams(params);
                holder.openButton.setVisibility(View.GONE);
                holder.installButton.setVisibility(View.GONE);
            }

            view.setTag(holder);
        }
        else {
            holder = (MoreAppHolder) view.getTag();
        }

        // Only rows 0 and 1 receive the icon, title and button choice. appan true shows the open
        // button and false shows install.
        if (position == 0 || position == 1) {
            // The cast needs this resource to load as a BitmapDrawable; any other drawable type
            // throws ClassCastException.
            BitmapDrawable drawable = (BitmapDrawable) this.context.getResources().getDrawable(2130837590);
            Bitmap icon = drawable.getBitmap();
            holder.icon.setImageBitmap(icon);
            holder.title.setText(this.apps.get(position).appname);
            if (this.apps.get(position).appan) {
                holder.openButton.setVisibility(View.VISIBLE);
                holder.installButton.setVisibility(View.GONE);
            }
            else {
                holder.openButton.setVisibility(View.GONE);
                holder.installButton.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
