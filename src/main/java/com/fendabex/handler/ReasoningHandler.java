/*
 * Decides whether a condition string holds for one map of values by having the database behind the
 * JdbcTemplate evaluate it as a WHERE clause. handler rewrites symbols such as && and ≥ into SQL
 * keywords, turns the map into upper-cased column names plus a single row, and caches them under
 * the current thread. memoryRead builds a one-row result set from that thread's entry, and a query
 * over MEMORYREAD() that returns any row means true.
 */
package com.fendabex.handler;

import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.fendabex.InitializationFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.h2.tools.SimpleResultSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;

public class ReasoningHandler {
    private Logger logger = LoggerFactory.getLogger(ReasoningHandler.class);
    private JdbcTemplate jdbcTemplate = InitializationFactory.getJdbcTemplate();

    /**
     * Returns false without querying when data is null or empty or the condition is null or empty;
     * any failure inside is logged and rethrown as SQLException.
     */
    public boolean handler(String conditionStr, Map<String, Object> data) throws SQLException {
        if (data != null && !data.isEmpty() && !Strings.isNullOrEmpty(conditionStr)){
            try {
                conditionStr = keyWordReplace(conditionStr);
                Iterator<String> iterator = data.keySet().iterator();
                String[] colums = new String[data.size()];
                Object[] row = new Object[data.size()];
                int i = 0;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    colums[i] = key.toUpperCase();
                    try {
                        // Values get the same symbol rewriting; a non-String value makes the cast
                        // throw and a null makes keyWordReplace throw, so both fall back to the
                        // raw value.
                        String strValue = (String) data.get(key);
                        strValue = keyWordReplace(strValue);
                        row[i] = strValue;
                    } catch (Exception e) {
                        row[i] = data.get(key);
                    }
                    i++;
                }
                // Must come before the query, because memoryRead looks its entry up by
                // Thread.currentThread().
                CustomFunction.cacheRes(new Result(colums, row));
                List<Map<String, Object>> list = jdbcTemplate.queryForList("SELECT * FROM MEMORYREAD() where " + conditionStr + ";");
                return !list.isEmpty();
            }catch (Exception e){
                logger.error(e.getMessage(), e);
                throw new SQLException(e.getMessage(), e);
            } finally {
                // Runs on success and failure alike, so the thread's entry never outlives the
                // call.
                CustomFunction.CACHE.remove(Thread.currentThread());
            }
        }
        return false;
    }

    private String keyWordReplace(String conditionStr) {
        //将条件符号替换为SQL关键字
        for (String s : ConditionStrKey.KEY_WORDS_ARRAYS) {
            // Entries are applied in array order, so "&&" and "||" are replaced before "&" and
            // "|", e.g. "A>1&&B<2" becomes "A>1 AND B<2".
            String[] keyWord = s.split("(-->)");
            conditionStr = conditionStr.replaceAll("(" + keyWord[0] + ")", " " + keyWord[1] + " ");
        }
        return conditionStr;
    }

    public static class CustomFunction {
        /**
         * Keyed by thread, so concurrent handler calls each read only their own row.
         */
        private static final Map<Thread, Result> CACHE = Maps.newConcurrentMap();

        public static ResultSet memoryRead() {
            Result result = CACHE.get(Thread.currentThread());
            String[] colums = result.getColums();
            Object[] row = result.getRow();
            int columnCount = result.getColums().length;
            SimpleResultSet rs = new SimpleResultSet();
            for (int i = 0; i < columnCount; i++) {
                // Every column is declared LONGNVARCHAR whatever its value type, while the row
                // keeps the original objects.
                rs.addColumn(colums[i], Types.LONGNVARCHAR, Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
            rs.addRow(row);
            return rs;
        }

        public static void cacheRes(Result rs) {
            CACHE.put(Thread.currentThread(), rs);
        }
    }

    /**
     * Null arrays become empty ones so memoryRead can read their lengths safely.
     */
    private static class Result {
        private final String[] colums;
        private final Object[] row;

        public Result(String[] colums, Object[] row) {
            if (colums != null) {
                this.colums = colums;
            } else {
                this.colums = new String[0];
            }
            if (row != null) {
                this.row = row;
            } else {
                this.row = new String[0];
            }
        }

        public String[] getColums() {
            return colums;
        }

        public Object[] getRow() {
            return row;
        }

        @Override
        public String toString() {
            return "Result [colums=" + Arrays.toString(colums) + ", row=" + Arrays.toString(row) + "]";
        }
    }
}
