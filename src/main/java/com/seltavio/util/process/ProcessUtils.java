/*
 * Runs an external command with its error output merged into standard output and waits up to a
 * timeout for it to finish. execute starts the process and hands it to a Worker thread. The worker
 * reads every output line, optionally appends each line to a log file, then waits for the exit
 * code and fills a ProcessStatus that it shares with execute. execute joins that thread and
 * reports a timeout if the exit code is still the started marker. The process is destroyed however
 * execute ends. A separate helper reads a whole stream into a string.
 */
package com.seltavio.util.process;

import com.state.util.CommonUtil;
import com.state.util.FileManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.TimeoutException;

public class ProcessUtils {
    public static class ProcessStatus {
        /**
         * Sentinel meaning no exit code yet; execute compares against it after the join to detect
         * a timeout.
         */
        public static final int CODE_STARTED = 0xFFFFFEFF;

        // stays CODE_STARTED until the worker has the process's exit code
        public volatile int exitCode = CODE_STARTED;
        /**
         * Null until all output has been read, and stays null if reading fails.
         */
        public volatile String output;
        public volatile boolean isSuccess = false;  
    }
       
    /**
     * Synchronized on the class, so only one command runs through here at a time. A timeout of 0
     * makes the join wait with no limit, as Thread.join defines.
     */
    public static synchronized ProcessStatus execute(long timeout,String logFilePath, String... command) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(command);
        pb.redirectErrorStream(true);

        Process process = pb.start();
        Worker worker = new Worker(process,logFilePath);
        worker.start();
        ProcessStatus ps = worker.getProcessStatus();

        try {
            worker.join(timeout);
            if (ps.exitCode == ProcessStatus.CODE_STARTED) {
                worker.interrupt();
                throw new TimeoutException();
            } else {
                return ps;
            }
        } catch (InterruptedException e) {
            worker.interrupt();
            throw e;
        } catch (Exception e) {
            throw e;
        }finally{
        	String cmdStr="";
            for(String cmd:command){
            	cmdStr+=cmd+" ";
            }
        	
        	System.out.println("ProcessUtils--------finally-------"+cmdStr);
        	// Also runs on success, when the process has already exited; on a timeout or
        	// interruption it stops the command that is still running.
        	process.destroy();
        }
    }

    private static class Worker extends Thread {
        private final Process process;
        private ProcessStatus ps;
        private String logFilePath;

        private Worker(Process process,String logFilePath) {
            this.process = process;
            this.ps = new ProcessStatus();
            this.logFilePath=logFilePath;
        }

        public void run() {
            try {
                boolean readFailed=false;
                InputStream is = process.getInputStream();
                try {
                	boolean writeLog=false;
                	// When a log path is given, any old file is deleted first so the log holds
                	// only this run's lines.
                	if(CommonUtil.ifEmpty(logFilePath)){
                		File f = new File(logFilePath);
                    	if(f.exists()){
                    		f.delete();
                    	}
                    	writeLog=true;
                	}
                	
                    BufferedReader stdout = new BufferedReader(new InputStreamReader(is));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    while ((line = stdout.readLine()) != null) {
                    	if(writeLog){
                    		FileManager.writeRandomAccess(logFilePath, line+"\r\n");
                    	}
                    	
                        sb.append(line).append("\r\n");
                    }
                    ps.output = sb.toString();

                } catch (IOException e) {
                	// The output could not be read or logged, so the run is not a success.
                	readFailed=true;
                	System.out.println("---read IOException---"+e);
                }

                // An interrupt from execute makes this throw, so exitCode keeps the sentinel.
                ps.exitCode = process.waitFor();
                System.out.println("exitCode*********************"+ps.exitCode);
                // Only exit code 0 counts as success, and only when the output was read in full.
                if(ps.exitCode==0 && !readFailed){
                    ps.isSuccess = true;
                }

            } catch (InterruptedException ignore) {
            	System.out.println("---InterruptedException---");
            	Thread.currentThread().interrupt(); 
            } catch (Exception e) {
            	System.out.println("---run Exception---");
            }
        }

        public ProcessStatus getProcessStatus() {
            return ps;
        }
       
    }
    
    /**
     * Reads to end of stream using the platform default charset and leaves the stream open for the
     * caller to close.
     */
    public static String inputStream2String(InputStream in) throws IOException {
    	StringBuffer out = new StringBuffer();
    	// Decoded as one stream, so a character split across two reads stays whole.
    	Reader reader = new InputStreamReader(in);
    	char[] b = new char[4096];
    	for (int n; (n = reader.read(b)) != -1;) {
    		out.append(b, 0, n);
    	}
    	return out.toString();
    }
}
