/*
 * Checks that AutoExecuteUtil.execute runs only the step set for the current minute. The test
 * rewrites BtnTimeUtil's fields, then reads the log that the shipped shell configuration writes
 * under logs/.
 */
package com.seltavio.util.process;

import static org.junit.Assert.assertEquals;

import com.state.util.BtnTimeUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class AutoExecuteUtilTest {
	@Test
	public void executeRunsTheStepOfTheCurrentMinute() throws Exception {
		String log=runAt("MATCH_DATE", "match");
		LocalDate tomorrow=LocalDate.now().plusDays(1);
		// match is expected to get tomorrow twice: first as digits only, then in dashed ISO form.
		assertEquals("match "+tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE)+" "+tomorrow+"\r\n", log);
		log=runAt("ISSUE_RESULT_DATE", "getDealResultFromInterface");
		assertEquals("getDealResultFromInterface "+LocalDate.now()+"\r\n", log);
	}

	// Sets the field's step to the current minute and the other five to another, runs execute()
	// with the shipped configuration and returns the step's log.
	private static String runAt(String field, String step) throws Exception {
		// Deleting the old log means the read below sees only this run.
		File log=new File("logs/"+step+".log");
		log.delete();
		// Skipping the last two seconds of a minute keeps this HH:mm and execute's own check in
		// the same minute.
		while(Calendar.getInstance().get(Calendar.SECOND)>=58){
			Thread.sleep(500);
		}
		String now=new SimpleDateFormat("HH:mm").format(new Date());
		// One hour ahead always gives a different HH:mm, so none of the other five steps match.
		String other=new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()+3600000));
		for(Field f:BtnTimeUtil.class.getFields()){
			f.set(null, f.getName().equals(field) ? now : other);
		}
		AutoExecuteUtil.execute();
		return new String(Files.readAllBytes(log.toPath()));
	}
}
