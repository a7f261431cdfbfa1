package com.seltavio.util.process;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

// The program's start: calls AutoExecuteUtil.execute() once a minute.
public class AutoExecuteMain {
	public static void main(String[] args){
		// Runs never overlap; an exception thrown by execute cancels all later runs.
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(AutoExecuteUtil::execute, 0, 1, TimeUnit.MINUTES);
	}
}
