/*
 * Holds one relationship from the generated entity to another table and reaches the templates
 * inside relationList. relation should hold one of the four constants, because CodeGenerate
 * matches it with equals against OneToMany and ManyToOne. The join column is stored in three
 * casings that the caller sets separately, for example "function", "Function" and "FUNCTION".
 */
package com.framework.system.code.po;

public class RelationInfo {

	/**
	 * 存储与其他表的关联关系
	 */
	
	//关联关系常量设置
	public static final String OneToOne = "OneToOne";
	public static final String OneToMany = "OneToMany";
	public static final String ManyToOne = "ManyToOne";
	public static final String ManyToMany = "ManyToMany";
	
	//存储关联的表的信息
	private String relation;//关联关系
	private String joinColumn;//关联外键名称
	private String joinColumnFirstUpper;//关联外键名称(首字母大写)
	private String joinColumnUpper;//关联外键名称(大写)
	/**
	 * Defaults to "Y" and keeps that value unless setJionFirst is called, which main does not do.
	 */
	private String jionFirst = "Y";//是否是先连接她表（Y，先连接本表，N，被其他表连接）
	
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	public String getJoinColumn() {
		return joinColumn;
	}
	public void setJoinColumn(String joinColumn) {
		this.joinColumn = joinColumn;
	}
	public String getJoinColumnFirstUpper() {
		return joinColumnFirstUpper;
	}
	public void setJoinColumnFirstUpper(String joinColumnFirstUpper) {
		this.joinColumnFirstUpper = joinColumnFirstUpper;
	}
	public String getJoinColumnUpper() {
		return joinColumnUpper;
	}
	public void setJoinColumnUpper(String joinColumnUpper) {
		this.joinColumnUpper = joinColumnUpper;
	}
	public String getJionFirst() {
		return jionFirst;
	}
	public void setJionFirst(String jionFirst) {
		this.jionFirst = jionFirst;
	}
	
	
}
