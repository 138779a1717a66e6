/*
 * Path and file helpers for writing generated source into the project's src/main/java tree.
 */
package com.framework.system.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtil {

	public static String getFileSeparator(){
		return File.separator;
	}

	/**
	 * 项目根目录下的 src/main/java
	 */
	public static String getSrcPath(){
		// Resolved against the current working directory, not the classpath.
		return new File("src/main/java").getAbsolutePath();
	}

	/**
	 * 以 UTF-8 写入文件，并创建缺少的目录
	 */
	public static void writeFile(String path,String content) throws IOException{
		File file = new File(path);
		file.getParentFile().mkdirs();
		// Replaces any existing content of the file.
		Files.writeString(file.toPath(), content);
	}
}
