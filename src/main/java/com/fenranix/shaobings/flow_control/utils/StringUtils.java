/*
 * Null-or-empty checks: isBlank also counts whitespace-only strings by trimming, while isEmpty
 * treats " " as non-empty.
 */
package com.fenranix.shaobings.flow_control.utils;

public class StringUtils {

   /**
    * null，"" 空字符串，" " 空字符串
    */
	public static boolean isBlank(String string) {
		if(string==null || string.trim().length()==0){
			return true;
		}
		return false;
	}
	
	public static boolean isEmpty(String string){
		if(string==null||string.length()==0){
			return true;
		}
		return false;
	}

}
