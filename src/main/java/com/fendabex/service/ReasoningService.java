package com.fendabex.service;

import com.fendabex.model.ReasoningModel;

import java.sql.SQLException;
import java.util.Map;

public interface ReasoningService {
    /**
     * reasoning
     * @return sureResult if the condition holds, otherwise failResult
     */
    String reasoning(ReasoningModel reasoningModel, Map<String, Object> data) throws SQLException;
}
