/*
 * Checks that ReasoningHandler.handler evaluates condition strings against a data map. It accepts
 * doubled or single & and |, the symbols ≥ and ≤, and the full-width ！= form. It also pins false
 * for empty or null data and for an empty condition, and expects a malformed condition to surface
 * as SQLException.
 */
package com.fendabex.handler;

import org.junit.Test;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ReasoningHandlerTest {
    private final ReasoningHandler handler = new ReasoningHandler();

    /**
     * A=10 and B=9 make A>B true, so each && or || case turns on its other operand.
     */
    private static Map<String, Object> data() {
        Map<String, Object> data = new HashMap<>();
        data.put("A", 10);
        data.put("B", 9);
        return data;
    }

    @Test
    public void conditionSymbolsBecomeSql() throws Exception {
        assertFalse(handler.handler("A>B&&B>100", data()));
        assertFalse(handler.handler("A>B&B>100", data()));
        assertTrue(handler.handler("A<B||B>1", data()));
        assertTrue(handler.handler("A<B|B>1", data()));
        // (10>9 && 9<10) is true, so the OR is true even though A<0 is false.
        assertTrue(handler.handler("(A>B&&B<A)||A<0", data()));
        assertTrue(handler.handler("A≥10", data()));
        assertFalse(handler.handler("B≥10", data()));
        assertTrue(handler.handler("B≤9", data()));
        assertFalse(handler.handler("A≤9", data()));
        // Here ！ is the full-width exclamation mark: 10≠9 gives true, while 10≠10 gives false.
        assertTrue(handler.handler("A！=B", data()));
        assertFalse(handler.handler("A！=10", data()));
    }

    @Test
    public void answersFalseOnEmptyInputAndThrowsOnInvalidCondition() throws Exception {
        assertFalse(handler.handler("A>B", new HashMap<>()));
        assertFalse(handler.handler("A>B", null));
        assertFalse(handler.handler("", data()));
        try {
            // The trailing operator has no right operand, and the test requires the error to be
            // thrown rather than turned into false.
            handler.handler("A>", data());
            fail();
        } catch (SQLException expected) {
        }
    }
}
