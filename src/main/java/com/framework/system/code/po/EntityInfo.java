/*
 * Carries the naming settings for one generated entity as plain getters and setters, with no
 * checks or defaults. The test sets bussiPackage to test, entityPackage to item and entityName to
 * Item, and expects test/entity/item/ItemEntity.java and test/service/item/ItemService.java under
 * src/main/java.
 */
package com.framework.system.code.po;

public class EntityInfo {

	/**
	 * 存储生成实体类的配置信息
	 */
	
	private String bussiPackage;//当前模块的包名
	/**
	 * Kept as text, and nothing here formats or parses it.
	 */
	private String createTime;//生成时间
	private String entityName;//类名
	private String tableName;//表名
	private String tableDescription;//表的中文描述
	private String entityPackage;//类所在的包名(小写)
	private String tableUpperName;//类名(大写)
	
	public String getBussiPackage() {
		return bussiPackage;
	}
	public void setBussiPackage(String bussiPackage) {
		this.bussiPackage = bussiPackage;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public String getTableDescription() {
		return tableDescription;
	}
	public void setTableDescription(String tableDescription) {
		this.tableDescription = tableDescription;
	}
	public String getEntityPackage() {
		return entityPackage;
	}
	public void setEntityPackage(String entityPackage) {
		this.entityPackage = entityPackage;
	}
	public void setTableUpperName(String tableUpperName) {
		this.tableUpperName = tableUpperName;
	}
	
	
}
