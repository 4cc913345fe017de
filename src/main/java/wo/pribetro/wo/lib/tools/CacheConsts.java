/*
 * Defines two enums of constants: image display modes and categories of cached files.
 */
package wo.pribetro.wo.lib.tools;

public class CacheConsts {

	public enum ImageShowType {
		IMAGE_CORNER_CENTERCROP, IMAGE_CORNER_EQUALITY, IMAGE_SCALE_ZOOM
	}

	public enum CacheFileType {
		VIDEO, VOICE, IMAGE_IMPORTANCE, IMAGE_UNIMPORTANCE, IMAGE_GIF, FILE
	}
}
