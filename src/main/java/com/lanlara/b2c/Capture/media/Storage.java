package com.lanlara.b2c.Capture.media;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space on the external storage that holds the media.
 */
public class Storage {

	/**
	 * The free bytes, or -1 when no external storage is mounted.
	 */
	public static long getAvailableBytes() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// Callers must handle -1 on its own, since it is smaller than any real free-space
			// figure.
			return -1;
		}
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes();
	}
}
