/*
 * Runs each step of the daily plan as an external command. Each public method passes its step name
 * and arguments to run. run looks up that step's base command in shell-config.properties, appends
 * the arguments, and hands the command to ProcessUtils.execute with the configured timeout and a
 * log file for that step. The properties file is reread on every lookup, so an edit takes effect
 * on the next call. Results reach only the logger, and callers get nothing back.
 */
package com.state.service.impl;

import com.seltavio.util.process.ProcessUtils;
import com.state.service.ShellExecuteServiceI;
import com.state.util.LoggerUtil;
import com.state.util.properties.JPropertiesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Runs each step's command from shell-config.properties through ProcessUtils.
public class ShellExecuteServiceImpl implements ShellExecuteServiceI {
	/**
	 * Classpath resource that must hold one key per step name, plus the keys timeout and logPath.
	 */
	private static final String CONFIG="shell-config.properties";

	public void getLineLimitAndPlan(boolean isAuto, String simpleDate){
		run("getLineLimitAndPlan", isAuto, simpleDate);
	}

	public void exportToPlan(boolean isAuto, String date, String simpleDate){
		run("exportToPlan", isAuto, date, simpleDate);
	}

	public void importDeclare(boolean isAuto, String simpleDate){
		run("importDeclare", isAuto, simpleDate);
	}

	public void match(boolean isAuto, String simpleDate, String date, String declareIds){
		run("match", isAuto, simpleDate, date, declareIds);
	}

	public void updateIssue(boolean isAuto, String issueIds, String date){
		run("updateIssue", isAuto, issueIds, date);
	}

	public void getDealResultFromInterface(boolean isAuto, String date){
		run("getDealResultFromInterface", isAuto, date);
	}

	// The step's command with its non-null arguments appended, logged to <logPath>/<step>.log.
	// Errors are logged, not thrown, since AutoExecuteUtil calls the steps without a try.
	private void run(String step, boolean isAuto, String... args){
		String name=ShellExecuteServiceImpl.class.getName();
		try{
			// Trimming before splitting on runs of whitespace stops a leading empty token, so "sh
			// run.sh" becomes two items. A missing key gives null here, and the resulting
			// exception ends in the catch.
			List<String> command=new ArrayList<String>(Arrays.asList(JPropertiesUtil.getValue(CONFIG, step).trim().split("\\s+")));
			for(String arg:args){
				if(arg!=null){
					command.add(arg);
				}
			}
			// timeout must parse as a long, and the log path is logPath joined to the step name.
			ProcessUtils.ProcessStatus ps=ProcessUtils.execute(Long.parseLong(JPropertiesUtil.getValue(CONFIG, "timeout")),
					JPropertiesUtil.getValue(CONFIG, "logPath")+"/"+step+".log", command.toArray(new String[0]));
			LoggerUtil.log(name, step+" isAuto="+isAuto+" exitCode="+ps.exitCode+" isSuccess="+ps.isSuccess, 0);
		}catch(Exception e){
			LoggerUtil.log(name, step+" isAuto="+isAuto+" failed: "+e, 1);
		}
	}
}
