/*
 * Generates Java source files for one database table from Velocity templates. main reads the
 * table's columns through ReadTable, fills an EntityInfo and a list of RelationInfo by hand, and
 * passes them to generatorCodeMessage. That method sets up a VelocityEngine that loads templates
 * from the vm folder under the source root. It renders Entity.vm once, then renders a service
 * template for each OneToMany or ManyToOne relation. createTemplate puts the three inputs under
 * the single context key requestMap, prints the rendered text and writes it to disk. Exceptions at
 * both levels are printed and swallowed.
 */
package com.framework.system.code.generate;

import com.framework.system.code.po.Columnt;
import com.framework.system.code.po.EntityInfo;
import com.framework.system.code.po.RelationInfo;
import com.framework.system.util.FileUtil;
import com.framework.system.util.StringUtil;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class CodeGenerate {
	
	/**
	 * 生成的主方法
	 */
	public void generatorCodeMessage(List<Columnt> columntList,EntityInfo entityInfo,List<RelationInfo> relationList){
		String separator = FileUtil.getFileSeparator();
		try {
			VelocityEngine velocityEngine = new VelocityEngine();  
			Properties properties = new Properties();  
			// The loader path must point at the folder holding Entity.vm and the service
			// templates, because getTemplate is later called with bare file names.
			properties.setProperty("file.resource.loader.path",FileUtil.getSrcPath()+separator+"com"+separator+"framework"+separator+"system"+separator+"code"+separator+"vm");  
			velocityEngine.init(properties);
			
			createTemplate(velocityEngine, columntList, entityInfo, relationList, separator, "Entity.vm", "entity", "Entity.java");
			//---------------------关联关系设置--------------Start-------------------
			if(relationList!=null){
				// Each matching relation renders to the same Service.java name. Relations of type
				// OneToOne or ManyToMany produce no service file.
				for(RelationInfo r : relationList){
					if(RelationInfo.OneToMany.equals(r.getRelation())){
						createTemplate(velocityEngine, columntList, entityInfo, relationList, separator, "ServiceOneToMany.vm", "service", "Service.java");
					}
					if(RelationInfo.ManyToOne.equals(r.getRelation())){
						createTemplate(velocityEngine, columntList, entityInfo, relationList, separator, "ServiceManyToOne.vm", "service", "Service.java");
					}
					
				}
			}
			//---------------------关联关系设置--------------End-------------------
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void createTemplate(VelocityEngine velocityEngine,List<Columnt> columntList,
			EntityInfo entityInfo,List<RelationInfo> relationList,String separator,String templateName,String packageName,
			String saveName){
		try {
			String msg =null;
			// Templates can reach the inputs only through these three keys under requestMap, so
			// renaming a key breaks every template that reads it.
			Map requestMap = new HashMap();
			requestMap.put("columntList", columntList);
			requestMap.put("entityInfo", entityInfo);
			requestMap.put("relationList", relationList);
			Template template = velocityEngine.getTemplate(templateName,"UTF-8"); 
			VelocityContext context = new VelocityContext(); 
			context.put("requestMap", requestMap);
			StringWriter writer = new StringWriter();
			template.merge(context, writer); 
			msg = writer.toString();
			System.out.println(msg);
			writer.close();
			writer = null;
			
			// With bussiPackage "test", packageName "service", entityPackage "role" and entityName
			// "Role", the target is the source root followed by
			// test/service/role/RoleService.java.
			FileUtil.writeFile(FileUtil.getSrcPath()+separator+entityInfo.getBussiPackage()+separator+packageName+separator+
					entityInfo.getEntityPackage()+separator+entityInfo.getEntityName()+saveName, msg);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 使用说明：所有配置在main函数内部，有注释，需要什么改什么。
	 */
	public static void main(String[] args) {
		ReadTable r = new ReadTable();
		String tableName = "S_ROLE";
		List<Columnt> columntList = r.readColumntByTableName(tableName, "test");
			
		CodeGenerate c = new CodeGenerate();
		
		//实体类的配置信息
		EntityInfo entityInfo = new EntityInfo();
		//当前模块的包名
		entityInfo.setBussiPackage("test");
		//当前系统时间
		SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
		entityInfo.setCreateTime(formatter.format(new Date()));
		//设置当前类名
		entityInfo.setEntityName(StringUtil.firstUpperCase("role"));
		//设置当前表名
		entityInfo.setTableName(tableName);
		//设置表的中文描述
		entityInfo.setTableDescription("系统角色");
		//设置当前类所在的包名(小写)
		entityInfo.setEntityPackage("role");
		//设置当前类名(大写)
		entityInfo.setTableUpperName("role".toUpperCase());
		
		List<RelationInfo> relationList = new ArrayList<RelationInfo>();
		
		//---------------------关联关系设置--------------Start-------------------
		//该实体与其他实体的关联关系
		RelationInfo relation = new RelationInfo();
		// This single OneToMany relation makes generatorCodeMessage render ServiceOneToMany.vm in
		// addition to Entity.vm.
		relation.setRelation(RelationInfo.OneToMany);
		relation.setJoinColumn("function");
		relation.setJoinColumnFirstUpper(StringUtil.firstUpperCase("function"));
		relation.setJoinColumnUpper("function".toUpperCase());
		relationList.add(relation);
		// 如有其他的关联关系，按照上方的格式添加如list中即可
		//---------------------关联关系设置--------------End-------------------
		
		c.generatorCodeMessage(columntList, entityInfo, relationList);
	}
}
