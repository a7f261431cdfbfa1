/*
 * Each field is set by get in declaration order when the class first initializes. The fields are
 * public and not final, so the test overwrites them by reflection. A missing key leaves null.
 */
package com.state.util;

import com.state.util.properties.JPropertiesUtil;

// The "HH:mm" minute of each daily step, read once from time-config.properties.
public class BtnTimeUtil {
	public static String IMPORT_LIMIT_LINE=get("IMPORT_LIMIT_LINE");
	public static String LINE_LIMIT_DATE=get("LINE_LIMIT_DATE");
	public static String IMPORT_DECLARE_DATE=get("IMPORT_DECLARE_DATE");
	public static String MATCH_DATE=get("MATCH_DATE");
	public static String ISSUE_DATE=get("ISSUE_DATE");
	public static String ISSUE_RESULT_DATE=get("ISSUE_RESULT_DATE");

	private static String get(String key){
		return JPropertiesUtil.getValue("time-config.properties", key);
	}
}
