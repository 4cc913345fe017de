package wo.pribetro.wo.lib.tools;

public enum CacheConsts$ImageShowType {
	IMAGE_CORNER_CENTERCROP, IMAGE_CORNER_EQUALITY, IMAGE_SCALE_ZOOM
}
