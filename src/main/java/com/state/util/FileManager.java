package com.state.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileManager {
	// Appends content at the end of the file, creating the file and its folder when missing.
	public static void writeRandomAccess(String fileName, String content) throws IOException{
		File file=new File(fileName);
		// getAbsoluteFile is needed because a bare name like "a.log" has a null parent.
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(RandomAccessFile raf=new RandomAccessFile(file, "rw")){
			raf.seek(raf.length());
			// Encodes with the platform default charset.
			raf.write(content.getBytes());
		}
	}
}
