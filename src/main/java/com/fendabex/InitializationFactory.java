/*
 * Lazily builds one shared JdbcTemplate over an in-memory H2 database and registers a SQL alias
 * MEMORYREAD that points at the static memoryRead method of ReasoningHandler.CustomFunction. The
 * getter is synchronized, so concurrent first calls create only one template, and every later call
 * returns that same instance.
 */
package com.fendabex;

import com.fendabex.handler.ReasoningHandler;
import org.h2.jdbcx.JdbcDataSource;
import org.springframework.jdbc.core.JdbcTemplate;

public class InitializationFactory {
    private static JdbcTemplate jdbcTemplate;

    public static synchronized JdbcTemplate getJdbcTemplate() {
        if (jdbcTemplate == null) {
            //内存数据库，连接关闭后保持打开
            JdbcDataSource dataSource = new JdbcDataSource();
            dataSource.setURL("jdbc:h2:mem:reasoning;DB_CLOSE_DELAY=-1");
            JdbcTemplate template = new JdbcTemplate(dataSource);
            // IF NOT EXISTS keeps this from failing when the named in-memory database already
            // holds the alias.
            template.execute("CREATE ALIAS IF NOT EXISTS MEMORYREAD FOR '"
                    + ReasoningHandler.CustomFunction.class.getName() + ".memoryRead'");
            // The field is set only after the alias is created, so if execute throws, the field
            // stays null and the next call retries.
            jdbcTemplate = template;
        }
        return jdbcTemplate;
    }
}
