/*
 * Reads one table's columns from information_schema in ordinal order and turns each row into a
 * Columnt with a lower-cased name, a copy with its first letter raised, and a Java type name from
 * getColumnType. Connection settings come from jdbc.properties on the classpath, and each call
 * opens and closes its own connection.
 */
package com.framework.system.code.generate;

import com.framework.system.code.po.Columnt;
import com.framework.system.util.StringUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ReadTable {
	
	/**
	 * 按顺序读取表的列，连接信息在 jdbc.properties 中
	 */
	public List<Columnt> readColumntByTableName(String tableName,String schema){
		List<Columnt> columntList = new ArrayList<Columnt>();
		try {
			Properties properties = new Properties();
			properties.load(ReadTable.class.getResourceAsStream("/jdbc.properties"));
			try (Connection connection = DriverManager.getConnection(properties.getProperty("url"),
					properties.getProperty("user"), properties.getProperty("password"));
					PreparedStatement statement = connection.prepareStatement("SELECT COLUMN_NAME, DATA_TYPE, COLUMN_COMMENT"
							+" FROM information_schema.columns WHERE TABLE_NAME = ? AND TABLE_SCHEMA = ? ORDER BY ORDINAL_POSITION")) {
				statement.setString(1, tableName);
				statement.setString(2, schema);
				ResultSet resultSet = statement.executeQuery();
				while(resultSet.next()){
					Columnt columnt = new Columnt();
					// Lower-casing happens first so both names agree: USER_ID becomes user_id here
					// and User_id on the next line.
					columnt.setColumnName(resultSet.getString(1).toLowerCase());
					columnt.setColumnNameFirstUpper(StringUtil.firstUpperCase(columnt.getColumnName()));
					columnt.setColumnType(getColumnType(resultSet.getString(2)));
					columnt.setColumnComment(resultSet.getString(3));
					columntList.add(columnt);
				}
			}
		} catch (Exception e) {
			// Failures are only printed, so callers get whatever columns were read before the
			// failure, often none.
			e.printStackTrace();
		}
		// An unknown table or schema matches no rows, so the list comes back empty.
		return columntList;
	}
	
	/**
	 * 数据库类型对应的Java类型
	 */
	private String getColumnType(String dataType){
		// Matches the lower-case DATA_TYPE text exactly, so bigint gives Long and decimal the
		// qualified BigDecimal name. varchar, text and any other type fall through to String.
		switch(dataType){
			case "int": case "tinyint": case "smallint": case "mediumint":
				return "Integer";
			case "bigint":
				return "Long";
			case "float": case "double":
				return "Double";
			case "decimal":
				return "java.math.BigDecimal";
			case "date": case "datetime": case "timestamp": case "time":
				return "java.util.Date";
			default:
				return "String";
		}
	}
}
