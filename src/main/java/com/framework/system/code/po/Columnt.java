/*
 * Holds one table column as ReadTable fills it, and the code generator reads it back through plain
 * getters and setters.
 */
package com.framework.system.code.po;

public class Columnt {

	/**
	 * 存储表的一列
	 */
	
	private String columnName;//列名(小写)，即属性名
	/**
	 * Only the first character is raised, so create_time becomes Create_time.
	 */
	private String columnNameFirstUpper;//列名(首字母大写)
	/**
	 * Either a simple name such as Long or a qualified one such as java.util.Date.
	 */
	private String columnType;//Java类型
	private String columnComment;//列的注释
	
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getColumnNameFirstUpper() {
		return columnNameFirstUpper;
	}
	public void setColumnNameFirstUpper(String columnNameFirstUpper) {
		this.columnNameFirstUpper = columnNameFirstUpper;
	}
	public String getColumnType() {
		return columnType;
	}
	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}
	public String getColumnComment() {
		return columnComment;
	}
	public void setColumnComment(String columnComment) {
		this.columnComment = columnComment;
	}
	
	
}
