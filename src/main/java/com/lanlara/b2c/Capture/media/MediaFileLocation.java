package com.lanlara.b2c.Capture.media;

import java.io.File;

/**
 * Reads the capture date from a media file name made by MediaItem.getFilename.
 */
public class MediaFileLocation {

	private static final int DATE_LENGTH = "ddMMyyyy_HHmmss".length();

	/**
	 * The "ddMMyyyy_HHmmss" part at the end of the base name, or "" when the name is too short to
	 * hold one.
	 */
	public static String getDateFromFilename(String filename) {
		String name = new File(filename).getName();
		int dot = name.lastIndexOf('.');
		if (dot >= 0) {
			name = name.substring(0, dot);
		}
		if (name.length() < DATE_LENGTH) {
			return "";
		}
		// Takes the last 15 characters of the base name, so underscores in the case number do not
		// matter. The characters themselves are not checked.
		return name.substring(name.length() - DATE_LENGTH);
	}
}
