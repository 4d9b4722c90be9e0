/*
 * Short aliases that pass a path straight to TextFileReader's title and content readers.
 */
package com.pelnebex.huyan365.util;

public class FileUtil {
	public static String getFileTitle(String path) {
		return TextFileReader.getFileNameWithoutExtension(path);
	}

	public static String readFileContent(String path) {
		return TextFileReader.readFile(path);
	}
}
