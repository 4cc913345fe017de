/*
 * Downloads a URL into a ".tmp" file next to the target and resumes a partial temp file with a
 * Range header. Once the body is written, the temp file is checked against an optional MD5,
 * renamed to the target, checked against the expected length and, when actionMode is 1, unzipped.
 * createRequest must run before handleResponse for the same attempt, because it sets resuming and
 * downloadedBytes from the temp file. run skips the network when the target already exists, unless
 * forceDownload is set. Each path ends in deliver with code 1 on success or 9 on failure.
 */
package com.example.flowsdk.download;

import android.text.TextUtils;

import com.example.flowsdk.common.HttpUtils;
import com.example.flowsdk.common.LogUtil;
import com.example.flowsdk.file.FileUtils;
import com.example.flowsdk.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

/**
 * 文件下载任务<br>
 * <B>注意</B> <li>每个下载任务都会在目标存储目录创建同名临时文件（以.tmp结尾）</li>
 * <li>任务成功执行后会删除同名临时文件</li>
 */

public class FileDownloadTask extends GetRequest {

    /**
     * 已下载的字节数
     */
    protected long downloadedBytes;
    /**
     * 下载的目标文件
     */
    protected File targetFile;
    /**
     * 下载目标文件，下载完成后重命名至targetFile
     */
    protected File tempFile;
    /**
     * 将下完成后取md5，比对文件完整性
     */
    protected String expectedMd5;


    /**
     * 是否在解析response后自动进行解压操作
     */
    protected int actionMode = 0;

    /**
     * 是否续传
     */
    protected boolean resuming = false;
    /**
     * 如果本地有同名文件是否强制进行下载
     */
    protected boolean forceDownload = false;

    /**
     * @param url
     * @param savePath
     */
    public FileDownloadTask(String url, String savePath) {
        // Defaults are no request params, timeout 300, not encrypted, queueLimit 5, actionMode 0
        // (download only), no extra params, no MD5 check, UTF-8 and no forced download.
        this(url, null, savePath, 300, false, 5, 0, null, null,"UTF-8",false);
    }

    /**
     * @param url
     * @param reqParams
     * @param targetFileName
     * @param timeout
     * @param encrypted
     * @param queueLimit
     * @param actionMode        操作类型 0 - 仅下载 1 - 下载后解压
     * @param extraParams       额外参数
     * @param expectedMd5       下载完成后需要校验的md5值 若指定为null则不校验
     * @param charset
     * @param forceDownload
     */
    public FileDownloadTask(String url, JSONObject reqParams, String targetFileName, int timeout,
                            boolean encrypted, int queueLimit, int actionMode, JSONObject extraParams,
                            String expectedMd5 , String charset ,
                            boolean forceDownload){
        super(url, reqParams, timeout, encrypted, queueLimit, extraParams,charset,0,5L);
        this.actionMode = actionMode;
        this.targetFile = new File(targetFileName);
        // The temp file sits in the same directory as the target, named with ".tmp" appended, so
        // the final renameTo stays within one directory.
        this.tempFile = new File(targetFile.getParent(), targetFile.getName() + ".tmp");
        this.expectedMd5 = expectedMd5;
        this.forceDownload = forceDownload;

        // Missing parent directories are created up front so that both the temp file and the
        // target can be written without further checks.
        if (!this.targetFile.getParentFile().exists()) {
            this.targetFile.getParentFile().mkdirs();
        }
    }

    /**
     * 创建request，如果存在同名tempFile则加入续传必要的信息
     */
    @Override
    public HttpRequestBase createRequest() {
        HttpRequestBase request = super.createRequest();
        // A leftover temp file from an earlier failed or interrupted run decides resumption. For
        // example, a 1000-byte temp file produces the header "bytes=1000-".
        if (tempFile.exists()) {
            resuming = true;
            downloadedBytes = tempFile.length();
            request.setHeader("Range", String.format("bytes=%d-", downloadedBytes));
        } else {
            resuming = false;
        }
        return request;
    }

    @Override
    public void handleResponse(HttpResponse response) {
        // If response is null, succeed stays false, so the temp file is deleted and code 9 is
        // delivered with an empty JSON object.
        boolean succeed = false;
        JSONObject jo = new JSONObject();
        if (response != null) {
            int stateCode;
            StatusLine sLine = response.getStatusLine();
            stateCode = sLine.getStatusCode();

            HttpEntity entity = response.getEntity();
            InputStream in = null;
            FileOutputStream fstream = null;
            try {
                jo.put("stateCode", stateCode);
                // Any status other than 200 or 206 jumps to the catch block with stateCode already
                // recorded in jo, which leads to deletion and failure.
                if (stateCode != 200 && stateCode != 206) {
                    throw new RuntimeException("download file fail, status " + stateCode);
                }

                if (!tempFile.exists())
                    tempFile.createNewFile();

                // A 200 reply to a ranged request carries the whole file, so the partial data is
                // discarded and the body is written from the start.
                if (resuming && stateCode != 206) {
                    tempFile.delete();
                    tempFile.createNewFile();
                }
                in = entity.getContent();
                long fileSize = entity.getContentLength();

                // 续传时追加写入已下载的临时文件
                boolean append = resuming && stateCode == 206;
                fstream = new FileOutputStream(tempFile, append);
                byte[] buffer = new byte[4096];
                int buffLen = 0;
                StringBuilder sb = new StringBuilder();
                // When encrypted, each chunk is also decoded with charset and kept in sb so that
                // the text can be returned in the result.
                while ((buffLen = in.read(buffer)) != -1) {
                    fstream.write(buffer, 0, buffLen);
                    if (encrypted) {
                        String str = new String(buffer, 0, buffLen, charset);
                        sb.append(str);
                    }
                }
                fstream.flush();

                boolean isSuccess = false;

                // 如果下载文件时指定了MD5，比对本地文件的MD5值，正确后renameTo
                if (!TextUtils.isEmpty(expectedMd5)) {
                    String localMD5 = FileUtils.getFileMd5(tempFile.getAbsolutePath());
                    if (expectedMd5.equalsIgnoreCase(localMD5)) {
                        // The old target is deleted first so that the rename does not collide with
                        // an existing file.
                        targetFile.delete();
                        isSuccess = tempFile.renameTo(targetFile);
                    }

                } else {
                    targetFile.delete();
                    isSuccess = tempFile.renameTo(targetFile);
                }

                if (isSuccess) {
                    // On an append, the expected size is the earlier bytes plus this response's
                    // length. For example, 1000 + 500 = 1500. A negative content length means the
                    // size is unknown, so the check is skipped.
                    long expectedSize = append ? downloadedBytes + fileSize : fileSize;
                    if (fileSize < 0 || expectedSize == targetFile.length()) {
                        LogUtil.log("flow" , "down over file size ==" );
                        if (actionMode == 1)
                            FileUtils.unzip(targetFile, targetFile.getParentFile());

                        // The text is only returned on a 200 reply, because on 206 sb holds only
                        // the appended tail.
                        if (encrypted && stateCode == 200) {
                            jo.put("response", sb);
                        }
                        applyHeaders(jo, response.getAllHeaders());
                        succeed = true;
                    } else {
                        LogUtil.log("flow" , "down over file size <>" );
                        targetFile.delete();
                        jo.put("stateCode", 400);
                        throw new RuntimeException("down over file size <>");
                    }
                } else {
                    jo.put("stateCode", 400);
                    throw new RuntimeException("download file fail");
                }

            } catch (Exception e) {
                // Every failure above ends here, and jo keeps the last stateCode it was given.
                e.printStackTrace();

                LogUtil.logClass(getClass(), e.getMessage());
            } finally {
                HttpUtils.closeQuietly(in);
                HttpUtils.closeQuietly(fstream);
            }
        }

        // On failure the temp file is removed, so the next attempt downloads from zero instead of
        // resuming.
        if (!succeed) {
            tempFile.delete();
        }

        deliver(succeed ? 1 : 9, jo);
    }

    @Override
    public void run() {
        // An existing target counts as already downloaded. Its modification time is refreshed, and
        // a success result is delivered without any request.
        if (forceDownload || !targetFile.exists()) {
            super.run();
        } else {
            targetFile.setLastModified(System.currentTimeMillis());
            JSONObject result = new JSONObject();
            try {
                result.put("stateCode", 200);
                // Errors while building the cached result are ignored, so code 1 is still
                // delivered even if reading the file fails.
                if (encrypted) {
                    result.put("response", FileUtils.readString(targetFile));
                }
            } catch (Exception e) {
            }
            deliver(1, result);
        }
    }
}
