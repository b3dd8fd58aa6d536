package com.lanlara.b2c.Capture.MediaLibrary;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Names the files of one captured item. The photo (.yrfcip), the video (.yrfdiv) and the metadata
 * sidecar (.yrfxtt) of an item share one base name, "<case number>_<ddMMyyyy_HHmmss>", in the
 * app's media folder; MediaFileLocation.getDateFromFilename reads the date back from it.
 */
public class MediaItem {

	public enum MediaItemType {
		Photo,
		Video
	}

	/**
	 * Names resolve only to the second: two items of one case started in the same second share a
	 * base name.
	 */
	private static final String DATEFORMAT = "ddMMyyyy_HHmmss";

	/**
	 * The full path for the item with this extension (without the dot). The media folder is
	 * created when missing, since callers open the file directly.
	 */
	public static String getFilename(Context context, String caseNumber, Date start, String extension) {
		File folder = new File(context.getExternalFilesDir(null), "Media");
		if (!folder.isDirectory()) {
			folder.mkdirs();
		}
		// The date part is always 15 characters long, which MediaFileLocation.getDateFromFilename
		// relies on.
		String name = caseNumber + "_" + new SimpleDateFormat(DATEFORMAT).format(start) + "." + extension;
		return new File(folder, name).getPath();
	}

	public static String getFilename(Context context, String caseNumber, Date start, MediaItemType type) {
		return getFilename(context, caseNumber, start, getExtension(type));
	}

	public static String changeFilenameExtension(String filename, MediaItemType type) {
		// Expects a dot in the name. Everything up to and including the last dot is kept, so
		// "x.yrfcip" becomes "x.yrfdiv".
		return filename.substring(0, filename.lastIndexOf('.') + 1) + getExtension(type);
	}

	private static String getExtension(MediaItemType type) {
		// Any type other than Video, null included, gives the photo extension.
		return type == MediaItemType.Video ? "yrfdiv" : "yrfcip";
	}
}
