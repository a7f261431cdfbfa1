package com.state.util;

public class CommonUtil {
	// True when the value has content: neither null nor blank.
	public static boolean ifEmpty(String value){
		// trim strips only characters up to U+0020, so a non-breaking space counts as content.
		return value!=null && value.trim().length()>0;
	}
}
