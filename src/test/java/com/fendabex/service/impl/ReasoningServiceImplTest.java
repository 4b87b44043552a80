/*
 * Checks that ReasoningServiceImpl returns the model's sure result when its condition holds for
 * the data, and its fail result otherwise.
 */
package com.fendabex.service.impl;

import com.fendabex.model.ReasoningModel;
import com.fendabex.service.ReasoningService;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ReasoningServiceImplTest {

    @Test
    public void answersSureResultWhenConditionHoldsElseFailResult() throws Exception {
        ReasoningModel model = new ReasoningModel("age≥18&&level='VIP'");
        model.setSureResult("sure");
        model.setFailResult("fail");
        ReasoningService service = new ReasoningServiceImpl();
        Map<String, Object> data = new HashMap<>();
        // Age 18 sits on the boundary of ≥, so the first call passes only if equality counts.
        data.put("age", 18);
        data.put("level", "VIP");
        assertEquals("sure", service.reasoning(model, data));
        // Overwriting the level makes the && false while age still qualifies.
        data.put("level", "NORMAL");
        assertEquals("fail", service.reasoning(model, data));
    }
}
