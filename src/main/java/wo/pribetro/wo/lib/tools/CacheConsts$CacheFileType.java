package wo.pribetro.wo.lib.tools;

public enum CacheConsts$CacheFileType {
	VIDEO, VOICE, IMAGE_IMPORTANCE, IMAGE_UNIMPORTANCE, IMAGE_GIF, FILE
}
