/*
 * Writes a throwable's details to the error log only when DebugConfig reports debug mode; a null
 * throwable is ignored.
 */
package util;

import java.io.PrintWriter;
import java.io.StringWriter;

import compress.DebugConfig;

public final class ExceptionLogger {
	
	public static void printExceptionMessage(Throwable e) {
		
		if (e == null || !DebugConfig.getInstance().isDebug()) {
			return;
		}
		
		// The stack trace is printed into an in-memory writer and flushed, so it can be joined
		// with the thread name and message into a single log entry.
		StringWriter writer = new StringWriter();
		
		PrintWriter printWriter = new PrintWriter(writer);
		
		e.printStackTrace(printWriter);
		
		printWriter.flush();
		
		String stackTrace = writer.toString();
		
		TinyLog.e("an exception appeared in the process of compression!"
				+ " exception information:\n" 
				+ "thread-name:" 
				+ Thread.currentThread().getName() 
				+ "\nexception-message:" 
				+ e.getMessage()
				+ "\nstacktrace:"
				+ stackTrace);
	}

}
