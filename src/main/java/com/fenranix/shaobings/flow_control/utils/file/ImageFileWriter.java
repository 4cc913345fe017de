/*
 * Copies a byte array or a stream into folder + name, creating the folder first. dir exposes the
 * image cache directory from PathConstants.
 */
package com.fenranix.shaobings.flow_control.utils.file;

import com.fenranix.shaobings.flow_control.PathConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// 把图片写到本地目录 dir 下
public class ImageFileWriter {
	public static final String dir = PathConstants.imgCacheDir;

	public void write(String folder, String name, byte[] data) throws IOException {
		writeFile(folder, name, new ByteArrayInputStream(data));
	}

	public static void writeFile(String folder, String name, InputStream in) throws IOException {
		new File(folder).mkdirs();
		// The path is plain concatenation, so folder must end with a separator. For example,
		// "/a/b/" plus "x.jpg" gives /a/b/x.jpg.
		FileOutputStream out = new FileOutputStream(folder + name);
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Both streams are closed even if copying fails. The caller's input stream is closed
			// here too.
			out.close();
			in.close();
		}
	}
}
