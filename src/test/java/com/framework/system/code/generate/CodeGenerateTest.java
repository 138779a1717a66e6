/*
 * Integration tests that build table T_ITEM in the database named by jdbc.properties, read its
 * columns through ReadTable and run CodeGenerate. They then check the written entity and service
 * source, either as text or by compiling and invoking it. Each test starts from a freshly replaced
 * table, and generate removes earlier output so the assertions see only the current run.
 */
package com.framework.system.code.generate;

import static org.junit.Assert.*;

import com.framework.system.code.po.Columnt;
import com.framework.system.code.po.EntityInfo;
import com.framework.system.code.po.RelationInfo;
import com.framework.system.util.FileUtil;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Test;

public class CodeGenerateTest {

	private String entityPath = FileUtil.getSrcPath()+"/test/entity/item/ItemEntity.java";
	private String servicePath = FileUtil.getSrcPath()+"/test/service/item/ItemService.java";
	private List<Object> items = new ArrayList<>();

	@Before
	public void createItemTable() throws Exception {
		// The thirteen columns cover every branch of the type mapping, and their order is what
		// readsColumnsInOrderWithMappedTypes expects back.
		execute("CREATE OR REPLACE TABLE T_ITEM (NAME TEXT, OWNER BIGINT, A INT, B TINYINT, C SMALLINT, D MEDIUMINT,"
				+" F FLOAT, G DOUBLE, H DECIMAL, I DATE, J DATETIME, K TIMESTAMP, L TIME)");
	}

	private void generate(String... relations) throws Exception {
		new File(entityPath).delete();
		new File(servicePath).delete();
		// With no relations the list passed on is null rather than empty, which is the case the
		// entity-only test covers.
		List<RelationInfo> relationList = relations.length == 0 ? null : new ArrayList<>();
		for(String relation : relations){
			RelationInfo r = new RelationInfo();
			r.setRelation(relation);
			// Every relation joins on owner, and the service tests call findByOwner and
			// getByOwner.
			r.setJoinColumn("owner");
			r.setJoinColumnFirstUpper("Owner");
			relationList.add(r);
		}
		EntityInfo e = new EntityInfo();
		e.setBussiPackage("test");
		e.setEntityPackage("item");
		e.setEntityName("Item");
		new CodeGenerate().generatorCodeMessage(new ReadTable().readColumntByTableName("T_ITEM", "test"), e, relationList);
	}

	private Object call(String method, Long owner) throws Exception {
		File dir = Files.createTempDirectory("generated").toFile();
		// Compiles both generated files together into a fresh temporary directory, and a non-zero
		// compiler result fails the test.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), entityPath, servicePath));
		// A null parent stops the classes from being found on the test classpath, so only the
		// just-compiled versions load.
		ClassLoader loader = new URLClassLoader(new URL[]{dir.toURI().toURL()}, null);
		Class<?> entity = loader.loadClass("test.entity.item.ItemEntity");
		items.clear();
		// Builds two entities with owner 1 and owner 2, and items keeps them so the tests can
		// compare the service result by identity or equality.
		for(long i = 1; i <= 2; i++){
			items.add(entity.getConstructor().newInstance());
			entity.getMethod("setOwner", Long.class).invoke(items.get(items.size()-1), i);
		}
		Class<?> service = loader.loadClass("test.service.item.ItemService");
		// The generated service methods are looked up by the signature (List, Object) and called
		// on a new instance.
		return service.getMethod(method, List.class, Object.class).invoke(service.getConstructor().newInstance(), items, owner);
	}

	private String read(String path) throws Exception {
		return Files.readString(Paths.get(path));
	}

	private void execute(String sql) throws Exception {
		Properties p = new Properties();
		p.load(getClass().getResourceAsStream("/jdbc.properties"));
		try (Connection connection = DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"))) {
			connection.createStatement().execute(sql);
		}
	}

	@Test
	public void mainWritesEntityAndServiceOfS_ROLE() throws Exception {
		execute(read("src/main/resources/S_ROLE.sql"));
		String entity = "src/main/java/test/entity/role/RoleEntity.java", service = "src/main/java/test/service/role/RoleService.java";
		new File(entity).delete();
		new File(service).delete();
		CodeGenerate.main(new String[0]);
		// create_time keeps its underscore, so its accessor is getCreate_time because only the
		// first letter is raised.
		for(String line : new String[]{"Long id;//主键", "String name;", "String function;", "Integer sort;", "java.util.Date create_time;", "getCreate_time()"}){
			assertTrue(line, read(entity).contains(line));
		}
		assertTrue(read(service).contains("findByFunction(List<RoleEntity> list, Object function)"));
	}

	@Test
	public void readsColumnsInOrderWithMappedTypes() throws Exception {
		String types = "";
		for(Columnt c : new ReadTable().readColumntByTableName("T_ITEM", "test")){
			types += c.getColumnType()+" ";
		}
		assertEquals("String Long Integer Integer Integer Integer Double Double java.math.BigDecimal java.util.Date"
				+" java.util.Date java.util.Date java.util.Date ", types);
		// A table that does not exist yields an empty list rather than an exception.
		assertTrue(new ReadTable().readColumntByTableName("T_UNKNOWN", "test").isEmpty());
	}

	@Test
	public void entityHasFieldAndAccessorsOfEachColumnEvenWithoutRelations() throws Exception {
		generate();
		String entity = read(entityPath);
		for(String line : new String[]{"private String name;", "public String getName()", "public void setName(String name)",
				"private Long owner;", "public Long getOwner()", "public void setOwner(Long owner)"}){
			assertTrue(line, entity.contains(line));
		}
	}

	@Test
	public void oneToManyServiceFindsAllWithJoinColumn() throws Exception {
		generate(RelationInfo.OneToMany);
		Object found = call("findByOwner", 2L);
		// Owner 2 matches only the second item, so the expected list is items from index 1 up to
		// 2.
		assertEquals(items.subList(1, 2), found);
	}

	@Test
	public void manyToOneServiceGetsFirstWithJoinColumnElseNull() throws Exception {
		generate(RelationInfo.ManyToOne);
		Object found = call("getByOwner", 2L);
		assertSame(items.get(1), found);
		// No item has owner 3, so getByOwner returns null.
		assertNull(call("getByOwner", 3L));
	}

	@Test
	public void serviceComesFromLastOneToManyOrManyToOne() throws Exception {
		generate(RelationInfo.OneToOne);
		// A one-to-one relation on its own produces no service file.
		assertFalse(new File(servicePath).exists());
		generate(RelationInfo.OneToMany, RelationInfo.ManyToOne);
		// With one-to-many followed by many-to-one, the service follows the later relation and
		// lacks findByOwner.
		assertFalse(read(servicePath).contains("findByOwner"));
	}
}
