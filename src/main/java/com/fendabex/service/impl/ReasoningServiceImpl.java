/*
 * Picks one of a model's two result strings by evaluating its condition against the given data.
 */
package com.fendabex.service.impl;

import com.fendabex.handler.ReasoningHandler;
import com.fendabex.model.ReasoningModel;
import com.fendabex.service.ReasoningService;

import java.sql.SQLException;
import java.util.Map;

public class ReasoningServiceImpl implements ReasoningService{
    private ReasoningHandler reasoningHandler = new ReasoningHandler();
    @Override
    public String reasoning(ReasoningModel reasoningModel, Map<String, Object> data) throws SQLException {
        // Null or empty data or condition make handler return false, so failResult is returned.
        return reasoningHandler.handler(reasoningModel.getConditionStr(), data) ? reasoningModel.getSureResult(): reasoningModel.getFailResult();
    }
}
