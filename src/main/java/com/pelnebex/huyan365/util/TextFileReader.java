/*
 * Reads a file or stream as GBK text into one string, and takes a file's base name from its path.
 * readFile opens the file, passes the stream to readStream and closes it afterwards; readStream
 * leaves the stream open.
 */
package com.pelnebex.huyan365.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TextFileReader {
	
	public static String readStream(InputStream is){
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(is, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(isr);
		String line = "";
		StringBuffer buffer = new StringBuffer("");
		try {
			// Every line, including the last, gets a trailing "\n", so "a\r\nb" becomes "a\nb\n".
			// An empty stream gives "", and an IOException partway through returns the text read
			// so far.
			while ((line=reader.readLine())!=null) 
			{
				buffer.append(line);
				buffer.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}
	
	public static String readFile(String filePath){
		File file=new File(filePath);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A file that cannot be opened yields "", the same result as an empty file.
			return "";
		}
		String text = TextFileReader.readStream(fis);
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}
	
	/**
	 * Example: "/sd/book.txt" gives "book". Returns null when there is no "/" or no "." after it.
	 */
	public static String getFileNameWithoutExtension(String filePath){
		int startIndex=filePath.lastIndexOf("/");
		// The last dot is used, so "/sd/book.tar.gz" gives "book.tar".
		int endIndex=filePath.lastIndexOf(".");
		String fileName=null;
		if((startIndex!=-1)&&(endIndex>startIndex)){
			fileName=filePath.substring(startIndex+1, endIndex);
		}
		return fileName;
	}
}
