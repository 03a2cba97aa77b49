/*
 * Compares files by modification time with Long.compare, so large time gaps cannot overflow as
 * subtraction could; a missing file reports 0 and sorts first.
 */
package com.android.util.h.aip.feedlist.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first, by last modified time.
 */
class FileComparator implements Comparator<File> {

	@Override
	public int compare(File a, File b) {
		return Long.compare(a.lastModified(), b.lastModified());
	}
}
