package com.state.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerUtil {
	// Level 0 is INFO, any other level SEVERE.
	public static void log(String name, String message, int level){
		// No handler is added here; output goes where the logging configuration sends it.
		Logger.getLogger(name).log(level==0 ? Level.INFO : Level.SEVERE, message);
	}
}
