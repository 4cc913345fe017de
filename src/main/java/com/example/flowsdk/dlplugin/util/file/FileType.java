/*
 * Enumerates named file types, from images and audio to archives and executables, plus UNKOWN.
 */
package com.example.flowsdk.dlplugin.util.file;

public enum FileType {
	PNG, OGG, GIF, JPG, JS, MP3, WAV, APK, HTML,
			PHP, JAR, SO, EXE, AVI, MP4,
			GP3, JSP, TEXT, JSON, DOC, EXL,
			PPT, RAR, ZIP, UNKOWN
}
