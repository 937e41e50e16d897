package com.mivorio.dev455392.app506956;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one dashboard row, kept in the row's tag.
 */
final class DashboardViewHolder {
	TextView title;
	TextView subtitle;
	ImageView thumbnail;
}
