/*
 * Static file helpers: getFileMd5 hashes a file in 4 KB chunks and returns lowercase hex, unzip
 * writes each zip entry under a target directory, and readString loads a whole file as UTF-8.
 * unzip and readString share the private copy loop, which moves bytes to end of stream but closes
 * neither stream, so each caller closes its own streams in finally blocks.
 */
package com.example.flowsdk.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    public static String getFileMd5(String path) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md5.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        // Signum 1 makes BigInteger read the 16 digest bytes as non-negative, and %032x pads
        // leading zeros, so a digest starting with a zero byte still gives 32 characters, not 30.
        return String.format("%032x", new BigInteger(1, md5.digest()));
    }

    /** 解压 zip 到 dir */
    public static void unzip(File zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            String dirPath = dir.getCanonicalPath();
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(dir, entry.getName());
                String targetPath = target.getCanonicalPath();
                // Canonical paths resolve '..', so an entry named ../x resolves outside dirPath
                // and extraction stops with an IOException; the separator suffix keeps a sibling
                // such as /out2 from matching /out.
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    // ZipInputStream returns -1 at the end of the current entry, so copy writes
                    // only this entry's bytes.
                    copy(in, out);
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    public static String readString(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
