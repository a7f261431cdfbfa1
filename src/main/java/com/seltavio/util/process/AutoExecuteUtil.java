/*
 * Runs one step of a daily workflow when the current minute matches a configured time and auto
 * execution is switched on. A static block reads the switch once from time-config.properties.
 * execute formats the current time as HH:mm and derives tomorrow's date, both as is and with
 * dashes removed. It then calls the ShellExecuteServiceI bean for the matching step.
 */
package com.seltavio.util.process;

import com.state.service.ServiceHelper;
import com.state.service.ShellExecuteServiceI;
import com.state.util.BtnTimeUtil;
import com.state.util.CommonUtil;
import com.state.util.LoggerUtil;
import com.state.util.TimeUtil;
import com.state.util.properties.JPropertiesUtil;

import java.util.Date;

public class AutoExecuteUtil {
	private static boolean isAutoExecute=false;
	
	static{
		String isAutoExecuteStr=JPropertiesUtil.getValue("time-config.properties" , "isAutoExecute");
		// Only the exact lowercase value true turns auto execution on; any other value leaves it
		// off.
		if(CommonUtil.ifEmpty(isAutoExecuteStr) && isAutoExecuteStr.equals("true")){
			isAutoExecute=true;
		}
	}
	
	public static void execute(){
		if(!isAutoExecute){
			return ;
		}
		
		ShellExecuteServiceI service=ServiceHelper.getBean(ShellExecuteServiceI.class);
		
		String time=TimeUtil.getSystemOfDateByFormat("HH:mm");
		
		Date nextDay= TimeUtil.getNextDay(new Date(System.currentTimeMillis()));
		String currentDayStr=TimeUtil.dateToStr(new Date(System.currentTimeMillis()));
		String nextDayStr=TimeUtil.dateToStr(nextDay);
		String nextDaySimpleStr=nextDayStr.replaceAll("-", "");
		LoggerUtil.log(AutoExecuteUtil.class.getName(), nextDayStr+"--"+nextDaySimpleStr+"--"+time, 0);
		
		// Matching is by exact minute string, so a step runs only if execute is called during that
		// minute; the last branch uses today's date and the others use tomorrow's.
		if(time.equals(BtnTimeUtil.IMPORT_LIMIT_LINE)){//线路限额，导入日计划
			service.getLineLimitAndPlan(true, nextDaySimpleStr);
		}else if(time.equals(BtnTimeUtil.LINE_LIMIT_DATE)){// 日计划导出
			service.exportToPlan(true, nextDayStr,nextDaySimpleStr);
		}else if(time.equals(BtnTimeUtil.IMPORT_DECLARE_DATE)){// 导入甲方申报
			service.importDeclare(true, nextDaySimpleStr);
		}else if(time.equals(BtnTimeUtil.MATCH_DATE)){//甲方申报匹配时间
			service.match(true, nextDaySimpleStr, nextDayStr, null);
		}else if(time.equals(BtnTimeUtil.ISSUE_DATE)){//发布时间
			service.updateIssue(true, null, nextDayStr);
		}else if(time.equals(BtnTimeUtil.ISSUE_RESULT_DATE)){//成交结果接口
			service.getDealResultFromInterface(true, currentDayStr);
		}
	}
}
