/*
 * Runs one rule through ReasoningService against a small data map and prints the result string the
 * service picks.
 */
package com.fendabex.example;

import com.fendabex.model.ReasoningModel;
import com.fendabex.service.ReasoningService;
import com.fendabex.service.impl.ReasoningServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ReasoningExample {
    public static void main(String[] args) throws Exception {
        // With age 25 and level 'VIP', the bracketed group holds, so the whole condition is true
        // even though age>60 is false.
        ReasoningModel model = new ReasoningModel("(age≥18&&level='VIP')||age>60");
        model.setSureResult("discount granted");
        model.setFailResult("no discount");

        Map<String, Object> data = new HashMap<>();
        data.put("age", 25);
        data.put("level", "VIP");

        ReasoningService service = new ReasoningServiceImpl();
        System.out.println(service.reasoning(model, data));
    }
}
