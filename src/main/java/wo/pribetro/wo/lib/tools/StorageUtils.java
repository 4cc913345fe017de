/*
 * Checks whether external storage is mounted and deletes files or whole directory trees, deleting
 * nothing unless storage is mounted. Both delete overloads follow the same steps. The File version
 * passes subdirectories to the String version, which then recurses into itself.
 */
package wo.pribetro.wo.lib.tools;

import android.os.Environment;

import java.io.File;

/**
 * 
 * 存储工具类
 *
 */
public class StorageUtils {

	/**
	 * 判断外部存储是否可用
	 * @return true可用 false不可用
	 */
	public static boolean isSdCardMounted(){
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) 
		{
			return true;
		}
		return false;
	}
	
    /**
     * 递归删除指定文件夹
     * @param file 直接删除文件夹
     */
    public static boolean deleteRecursive(File file)
    {
        //判断sdcard是否存在
        boolean sdCardExist = StorageUtils.isSdCardMounted();

        // When storage isn't mounted, nothing is deleted and false is returned.
        if (sdCardExist)
        {
        	if(file == null || !file.exists()){
        		return true;
        	}
        	
        	// Deleting first handles a plain file or an empty directory in one call. Only if that
        	// fails are the children removed, with subdirectories done recursively, before the
        	// directory is deleted again. True is then returned whatever that last delete reports.
        	if(!file.delete()){
        		
        		File[] files = file.listFiles();
        	
        		for(int i = 0; files != null && i < files.length; i++){
        			if(files[i].isDirectory()){
                	
        				deleteRecursive(files[i].getAbsolutePath());
            		} else {
            			files[i].delete();
            		}
        		}
        		
        		file.delete();
        		
        		return true;
        	}
        }
        
        return false;
    }
    
    /**
     * 递归删除指定文件夹
     * @param path 删除文件夹下面的文件
     */
    public static boolean deleteRecursive(String path){
    	
    	//判断sdcard是否存在
        boolean sdCardExist = StorageUtils.isSdCardMounted();

        if (sdCardExist)
        {
        	
        	File file = new File(path);
        	
        	if(file == null || !file.exists()){
        		return true;
        	}
        	
        	if(!file.delete()){
        		
        		// listFiles returns null for something that isn't a directory or when an I/O error
        		// occurs, and the loop condition treats that as having no children.
        		File[] files = file.listFiles();
        	
        		for(int i = 0; files != null && i < files.length; i++){
        			if(files[i].isDirectory()){
                	
        				deleteRecursive(files[i].getAbsolutePath());
            		} else {
            			files[i].delete();
            		}
        		}
        		
        		file.delete();
        		
        		return true;
        	}
        }
        
        return false;
    }
    
    
}
