/*
 * Pins ProcessUtils behavior. Stdout and stderr are merged into one output with lines ending in
 * \r\n. The log file is replaced, not appended. Exit codes and the success flag are reported. An
 * overrun raises TimeoutException, and inputStream2String returns long input whole.
 */
package com.seltavio.util.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeoutException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProcessUtilsTest {
	@Rule
	public TemporaryFolder tmp=new TemporaryFolder();

	@Test
	public void executeMergesStderrAndLogsOnlyThisRun() throws Exception {
		File log=tmp.newFile("run.log");
		// The stale text lets the assertion below prove that the log is overwritten.
		Files.write(log.toPath(), "old text\r\n".getBytes());
		ProcessUtils.ProcessStatus ps=ProcessUtils.execute(10000, log.getPath(), "sh", "-c", "echo out; echo err >&2");
		assertEquals("out\r\nerr\r\n", ps.output);
		assertEquals("out\r\nerr\r\n", new String(Files.readAllBytes(log.toPath())));
		assertEquals(0, ps.exitCode);
		assertTrue(ps.isSuccess);
	}

	@Test
	public void executeReportsFailedCommand() throws Exception {
		// A null log path is expected to be accepted.
		ProcessUtils.ProcessStatus ps=ProcessUtils.execute(10000, null, "sh", "-c", "exit 3");
		assertEquals(3, ps.exitCode);
		assertFalse(ps.isSuccess);
	}

	@Test(expected=TimeoutException.class)
	public void executeTimesOut() throws Exception {
		// A 200 ms limit against a five-second sleep forces the timeout.
		ProcessUtils.execute(200, null, "sleep", "5");
	}

	@Test
	public void inputStream2StringReadsPastItsBuffer() throws Exception {
		StringBuilder sb=new StringBuilder();
		// This gives 8890 bytes: 20 for 0–9, 270 for 10–99, 3600 for 100–999 and 5000 for
		// 1000–1999. All of it must come back intact.
		for(int i=0; i<2000; i++){
			sb.append(i).append(',');
		}
		String text=sb.toString();
		assertEquals(text, ProcessUtils.inputStream2String(new ByteArrayInputStream(text.getBytes())));
	}
}
