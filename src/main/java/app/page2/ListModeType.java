/*
 * Turns a list mode string into one of three codes, returning s when the input is null or findEnum
 * yields null.
 */
package app.page2;

import app.widget.CollectionUtils;

public enum ListModeType {
	b,
	s,
	l;

	private ListModeType() {
	}

	public static ListModeType getListMode(String listMode) {
		if (listMode == null) {
			return s;
		}

		ListModeType mode = CollectionUtils.findEnum(listMode, ListModeType.values());
		return mode != null ? mode : s;
	}
}
