/*
 * Plain JUnit checks of TextFileReader. GBK bytes must decode with CRLF turned into LF and a
 * newline added after the last line. A file name is found only when a slash and a dot are both
 * present, and a missing file reads as an empty string.
 */
package com.pelnebex.huyan365.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class TextFileReaderTest {

	@Test
	public void readsGbkLinesWithNormalisedEndings() throws Exception {
		byte[] gbk = "第一行\r\nsecond\nlast".getBytes("GBK");
		assertEquals("第一行\nsecond\nlast\n", TextFileReader.readStream(new ByteArrayInputStream(gbk)));
	}

	@Test
	public void fileNameWithoutExtensionNeedsSlashAndDot() {
		assertEquals("book", TextFileReader.getFileNameWithoutExtension("/sd/books/book.txt"));
		assertNull(TextFileReader.getFileNameWithoutExtension("book.txt"));
		// A dot found only in a directory name, not in the file name, still gives null.
		assertNull(TextFileReader.getFileNameWithoutExtension("/sd/my.books/book"));
	}

	@Test
	public void aMissingFileReadsAsEmpty() {
		assertEquals("", TextFileReader.readFile("/no/such/book.txt"));
	}
}
