package com.framework.system.util;

public class StringUtil {

	/**
	 * 首字母大写，例如 role 变为 Role
	 */
	public static String firstUpperCase(String str){
		return str.substring(0, 1).toUpperCase()+str.substring(1);
	}
}
