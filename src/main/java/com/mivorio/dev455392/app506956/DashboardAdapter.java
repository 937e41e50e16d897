/*
 * Feeds a dashboard grid whose titles, subtitles and icons come from parallel resource arrays
 * indexed by position. getView reuses rows through a view holder, shows a cached icon at once or
 * queues an IconRequest on the IconLoader and starts its thread, showing the placeholder
 * meanwhile. The ImageView's Integer tag records the position it currently shows, so a late
 * delivery for another position is ignored. release recycles the loader's icon array, and
 * refreshResources makes the loader obtain it again.
 */
package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A class for the Dashboard view.
 */
public final class DashboardAdapter extends BaseAdapter {
	
	private final Context context;
	protected final LayoutInflater inflater;
	protected int rowLayoutId;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;
	private String[] titles;
	private String[] subtitles;
	private int secondaryColor;
	private TypedArray iconsArray;
	private IconLoader iconLoader = null;
	/** The bitmap shown while an icon is not loaded yet */
	private Bitmap placeholder = null;
	
	/** True if subtitle need be shown */
	private final boolean showSubtitle;
	
	/**
	 * Constructor.
	 */
	public DashboardAdapter(Context context) {
		this.context = context;
		// Cache the LayoutInflate to avoid asking for a new one
		// each time
		inflater = LayoutInflater.from(context);
		rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		
		showSubtitle = true;
		Resources res = context.getResources();
		if(res != null) {
			// Titles and subtitles
			titles = res.getStringArray(R.array.activity_000_titles);
			subtitles = res.getStringArray(R.array.activity_000_subtitles);
			// The loader owns the icon cache, queue and thread; getView works on these fields
			// directly.
			iconLoader = new IconLoader(new LruIconCache(context), context);
			try {
				secondaryColor = res.getColor(R.color.secondary_color);
			}
			catch(Resources.NotFoundException ex) {
				// Fallback colour used when the resource is missing; the else branch uses the same
				// value when there are no resources.
				secondaryColor = 0xFF0084C1;
			}
		}
		else {
			secondaryColor = 0xFF0084C1;
		}
	}
	
	/**
	 * Recycle the icon arrays to save memory.
	 */
	public final void release() {
		if(iconsArray != null) {
			iconsArray.recycle();
		}
		if(iconLoader != null) {
			iconLoader.recycleIcons();
		}
	}
	
	public final void refreshResources(Context context) {
		if(context != null) {
			if(iconLoader != null) {
				Resources resources = context.getResources();
				if(resources != null) {
					iconLoader.reloadIcons(resources);
				}
			}
		}
	}
	
	@Override
	public final int getCount() {
		// Titles set the row count; getView reads subtitles at the same positions, so a shorter
		// subtitle array throws there, while positions past the icon array are just skipped by the
		// loader.
		return titles.length;
	}
    
	/**
	 * Returns null.
	 */
    @Override
	public final Object getItem(int position) {
    	return null;
    }
    
	/**
	 * Return the serial position as ID;
	 */
    @Override
	public final long getItemId(int position) {
    	// IDs are the positions, which stay stable because the shown code never changes the title
    	// and subtitle arrays after construction.
    	return position;
    }
    
	@Override
	public final boolean hasStableIds() {
		return true;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// If the view is null, inflate a new layout
		if(view == null) {
			// Passing the parent with false applies its layout params without attaching the row;
			// the adapter view adds it.
			view = inflater.inflate(rowLayoutId, parent, false);
			if(view != null) {
				DashboardViewHolder holder = new DashboardViewHolder();
				holder.title = (TextView)view.findViewById(titleId);
				holder.subtitle = (TextView)view.findViewById(subtitleId);
				holder.thumbnail = (ImageView)view.findViewById(thumbnailId);
				// Save the holder in the view, for fast retrieval
				view.setTag(holder);
			}
		}
		// Get the holder
		if(view != null) {
			// A recycled convertView already carries the holder set when it was inflated.
			DashboardViewHolder holder = (DashboardViewHolder)view.getTag();
			if(holder != null) {
				if(holder.thumbnail != null) {
					ImageViewCallback callback = new ImageViewCallback(holder.thumbnail, position);
					// For example, a row reused from position 3 to 10 gets tag 10, so a late
					// callback for 3 leaves this view alone.
					holder.thumbnail.setTag(Integer.valueOf(position));
					IconLoader loader = iconLoader;
					Drawable drawable = null;
					// getIcon can still return null, for example once the cache's context is gone,
					// and then the icon is queued instead.
					if(loader.cache.hasIcon(position)) {
						drawable = loader.cache.getIcon(position);
					}
					if(drawable == null) {
						// Queue a request and make sure the loader thread runs
						IconRequest request = new IconRequest(loader);
						request.position = position;
						request.callback = callback;
						// Queueing and the thread check share the queue lock with
						// IconLoader.hasRequests, which installs a fresh thread when the queue
						// drains, so a request added then is picked up by starting that thread.
						synchronized(loader.queue) {
							loader.queue.add(request);
							// A NEW thread is started, a TERMINATED one is replaced and started,
							// and a running one is left to take the request from the queue.
							if(loader.loaderThread.getState() == Thread.State.NEW) {
								loader.loaderThread.start();
							}
							else if(loader.loaderThread.getState() == Thread.State.TERMINATED) {
								loader.loaderThread = new Thread(loader.loaderTask);
								loader.loaderThread.start();
							}
						}
					}
					if(drawable != null) {
						holder.thumbnail.setImageDrawable(drawable);
						// Clearing the tag stops a pending callback for this position from setting
						// the icon again.
						holder.thumbnail.setTag(null);
					}
					else {
						// The placeholder stays until ImageViewCallback swaps in the loaded icon.
						holder.thumbnail.setImageBitmap(placeholder);
					}
				}
				if(holder.subtitle != null) {
					String subtitle = subtitles[position];
					holder.subtitle.setText(subtitle);
					// An empty subtitle string hides the subtitle view, so the row shows only the
					// title.
					if(showSubtitle && !subtitle.equals("")) {
						holder.subtitle.setVisibility(View.VISIBLE);
					}
					else {
						holder.subtitle.setVisibility(View.GONE);
					}
				}
				if(holder.title != null) {
					holder.title.setText(titles[position]);
				}
			}
		}
		return view;
	}

}
