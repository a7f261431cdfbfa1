package com.state.service;

// The six steps of the daily trading plan; isAuto is true when AutoExecuteUtil runs them.
public interface ShellExecuteServiceI {
	void getLineLimitAndPlan(boolean isAuto, String simpleDate);

	void exportToPlan(boolean isAuto, String date, String simpleDate);

	void importDeclare(boolean isAuto, String simpleDate);

	/**
	 * ShellExecuteServiceImpl drops null arguments from the command, so declareIds may be null.
	 */
	void match(boolean isAuto, String simpleDate, String date, String declareIds);

	void updateIssue(boolean isAuto, String issueIds, String date);

	void getDealResultFromInterface(boolean isAuto, String date);
}
