/*
 * Holds one download as a mutable record: the URL, target path, file name, extension, detected
 * file type, priority, size, checksum, progress, retry count, state, flags, task id and two
 * free-form strings. Most setters return the same instance so calls can be chained, but
 * setRetryCount and setExtension return nothing. The two-argument constructor works out the
 * extension and file type from the URL when the object is created. The no-argument constructor
 * leaves every field at its default, so the caller fills the fields through the chain.
 * getVisibility reads the stored JSON config again on every call through SegmentConfig and keeps
 * no cached copy.
 */
package com.example.flowsdk.dlplugin;

import android.text.TextUtils;

import com.example.flowsdk.dlplugin.util.file.FileExtensionUtil;
import com.example.flowsdk.dlplugin.util.file.FileType;

public class DownloadTask {

    private String url = null;
    private String savePath = null;
    private String fileName = null;
    private String extension = null;
    /**
     * Detected category of the file, set by the URL constructor, parseFileType or withFileType;
     * after the no-argument constructor it stays null until one of those runs.
     */
    private FileType fileType = null;
    /**
     * priority and size have no initializer, so each reads 0 until a caller sets it.
     */
    private int priority;
    private long size;
    private String checksum = null;

    /**
     * progressBytes, retryCount, state and taskId each read -1 until a caller sets them.
     */
    private long progressBytes = -1L;
    private String extraInfo = null;
    private String configJson = null;
    private int retryCount = -1;
    private int state = -1;
    /**
     * flags starts at 0, unlike the -1 defaults above.
     */
    private int flags = 0;
    private long taskId = -1;

    /**
     * args is the URL; the extension is taken from it and the file type is classified from that
     * same extension, so the two agree when the object is created.
     */
    public DownloadTask(String args, String path) {
        url = args;
        savePath = path;
        String str = FileExtensionUtil.getExtension(args);
        extension = str;
        // parseFileType stores the detected type in this.fileType as well as returning it.
        FileType fileType = parseFileType(args);
        this.fileType = fileType;
    }

    /**
     * Leaves every field at its default, so extension and fileType stay null until set.
     */
    public DownloadTask() {
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * Chainable: it returns this, so new DownloadTask().withTaskId(5).withState(2) builds and
     * fills a task in one expression.
     */
    public DownloadTask withState(int state) {
        this.state = state;
        return this;
    }

    public DownloadTask withTaskId(long args) {
        this.taskId = args;
        return this;
    }

    public DownloadTask withFileName(String args) {
        this.fileName = args;
        return this;

    }

    public String getFileName() {
        return fileName;
    }

    public DownloadTask withSavePath(String args) {
        this.savePath = args;
        return this;

    }

    public DownloadTask withPriority(int args) {
        this.priority = args;
        return this;
    }

    public DownloadTask withSize(long args) {
        this.size = args;
        return this;
    }

    public String getSavePath() {
        return savePath;
    }

    public DownloadTask withUrl(String args) {
        this.url = args;
        return this;
    }

    /**
     * Unlike the with-setters, this returns void and cannot be chained.
     */
    public void setRetryCount(int args) {
        this.retryCount = args;
    }

    public DownloadTask withProgressBytes(long args) {
        this.progressBytes = args;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public DownloadTask withChecksum(String args) {
        this.checksum = args;
        return this;
    }

    public DownloadTask withFlags(int args) {
        this.flags = args;
        return this;
    }

    public int getState() {
        return state;
    }

    /**
     * Changes only the stored extension; fileType keeps whatever value was derived earlier.
     */
    public void setExtension(String args) {
        this.extension = args;
    }

    public long getProgressBytes() {
        return progressBytes;
    }

    public DownloadTask withExtraInfo(String args) {
        this.extraInfo = args;
        return this;

    }

    public DownloadTask withConfigJson(String args) {
        this.configJson = args;
        return this;
    }

    public String getChecksum() {
        return checksum;
    }

    public FileType getFileType() {
        return fileType;
    }

    /**
     * args is a URL or file name, not a type name: FileExtensionUtil extracts its extension, which
     * is then compared without regard to case against the known suffixes. An extension of "3gp"
     * gives GP3, "htm" or "HTML" gives HTML, and anything unmatched gives UNKOWN. A null extension
     * also gives UNKOWN, because equalsIgnoreCase(null) returns false.
     */
    public DownloadTask withFileType(String args) {
        String fileExtension = FileExtensionUtil.getExtension(args);
        if ("OGG".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.OGG;
        } else if ("PNG".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.PNG;
        } else if ("GIF".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.GIF;
        } else if ("JPG".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.JPG;
        } else if ("JS".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.JS;
        } else if ("MP3".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.MP3;
        } else if ("WAV".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.WAV;
        } else if ("APK".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.APK;
        } else if ("HTML".equalsIgnoreCase(fileExtension)
                || "htm".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.HTML;
        } else if ("PHP".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.PHP;
        } else if ("JAR".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.JAR;
        } else if ("SO".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.SO;
        } else if ("EXE".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.EXE;
        } else if ("AVI".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.AVI;
        } else if ("MP4".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.MP4;
        } else if ("3GP".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.GP3;
        } else if ("JSP".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.JSP;
        } else if ("APK".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.APK;
        } else if ("TEXT".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.TEXT;
        } else if ("JSON".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.JSON;
        } else if ("DOC".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.DOC;
        } else if ("EXL".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.EXL;
        } else if ("PPT".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.PPT;
        } else if ("ZIP".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.ZIP;
        } else if ("RAR".equalsIgnoreCase(fileExtension)) {
            fileType = FileType.RAR;
        } else {
            // Fallback for any suffix not listed above.
            fileType = FileType.UNKOWN;
        }
        return this;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getConfigJson() {
        return configJson;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Uses the same mapping as withFileType, but it returns the detected type as well as storing
     * it in the fileType field. Calling it on any URL therefore overwrites this task's type.
     */
    public FileType parseFileType(String url) {
        String suffixes = FileExtensionUtil.getExtension(url);
        if ("OGG".equalsIgnoreCase(suffixes)) {
            fileType = FileType.OGG;
        } else if ("PNG".equalsIgnoreCase(suffixes)) {
            fileType = FileType.PNG;
        } else if ("GIF".equalsIgnoreCase(suffixes)) {
            fileType = FileType.GIF;
        } else if ("JPG".equalsIgnoreCase(suffixes)) {
            fileType = FileType.JPG;
        } else if ("JS".equalsIgnoreCase(suffixes)) {
            fileType = FileType.JS;
        } else if ("MP3".equalsIgnoreCase(suffixes)) {
            fileType = FileType.MP3;
        } else if ("WAV".equalsIgnoreCase(suffixes)) {
            fileType = FileType.WAV;
        } else if ("APK".equalsIgnoreCase(suffixes)) {
            fileType = FileType.APK;
        } else if ("HTML".equalsIgnoreCase(suffixes)
                || "htm".equalsIgnoreCase(suffixes)) {
            fileType = FileType.HTML;
        } else if ("PHP".equalsIgnoreCase(suffixes)) {
            fileType = FileType.PHP;
        } else if ("JAR".equalsIgnoreCase(suffixes)) {
            fileType = FileType.JAR;
        } else if ("SO".equalsIgnoreCase(suffixes)) {
            fileType = FileType.SO;
        } else if ("EXE".equalsIgnoreCase(suffixes)) {
            fileType = FileType.EXE;
        } else if ("AVI".equalsIgnoreCase(suffixes)) {
            fileType = FileType.AVI;
        } else if ("MP4".equalsIgnoreCase(suffixes)) {
            fileType = FileType.MP4;
        } else if ("3GP".equalsIgnoreCase(suffixes)) {
            fileType = FileType.GP3;
        } else if ("JSP".equalsIgnoreCase(suffixes)) {
            fileType = FileType.JSP;
        } else if ("APK".equalsIgnoreCase(suffixes)) {
            fileType = FileType.APK;
        } else if ("TEXT".equalsIgnoreCase(suffixes)) {
            fileType = FileType.TEXT;
        } else if ("JSON".equalsIgnoreCase(suffixes)) {
            fileType = FileType.JSON;
        } else if ("DOC".equalsIgnoreCase(suffixes)) {
            fileType = FileType.DOC;
        } else if ("EXL".equalsIgnoreCase(suffixes)) {
            fileType = FileType.EXL;
        } else if ("PPT".equalsIgnoreCase(suffixes)) {
            fileType = FileType.PPT;
        } else if ("ZIP".equalsIgnoreCase(suffixes)) {
            fileType = FileType.ZIP;
        } else if ("RAR".equalsIgnoreCase(suffixes)) {
            fileType = FileType.RAR;
        } else {
            fileType = FileType.UNKOWN;
        }
        return fileType;

    }

    /**
     * Parses configJson afresh on every call. A null or empty string, or text that SegmentConfig
     * cannot parse, gives 0. For example, {"visibility":2} returns 2, while {} returns 0 because
     * optInt falls back to 0.
     */
    public int getVisibility() {
        int visibility = 0;
        if (!TextUtils.isEmpty(configJson)) {
            SegmentConfig config = SegmentConfig.parseJson(configJson);
            if (config != null) {
                visibility = config.getVisibility();
            }
        }

        return visibility;

    }

}
