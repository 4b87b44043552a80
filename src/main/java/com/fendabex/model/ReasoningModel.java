/*
 * Holds a condition expression and the two results to return when it holds or fails.
 */
package com.fendabex.model;

public class ReasoningModel {
    /***
     * (A>B&&C>D)||(A>B&&C>D)
     */
    private String conditionStr;
    /**
     * result when the condition holds
     */
    private String sureResult;
    /**
     * result when the condition does not hold
     */
    private String failResult;

    public ReasoningModel() {
    }

    /**
     * Both results stay null until their setters are called, so reasoning would return null either
     * way.
     */
    public ReasoningModel(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    @Override
    public String toString() {
        return "ReasoningModel{" +
                "conditionStr='" + conditionStr + '\'' +
                ", sureResult='" + sureResult + '\'' +
                ", failResult='" + failResult + '\'' +
                '}';
    }

    public String getSureResult() {
        return sureResult;
    }

    public void setSureResult(String sureResult) {
        this.sureResult = sureResult;
    }

    public String getFailResult() {
        return failResult;
    }

    public void setFailResult(String failResult) {
        this.failResult = failResult;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    /**
     * The condition may use &&, ||, ≥, ≤ and ！=, which ReasoningHandler rewrites into SQL keywords
     * before evaluating.
     */
    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }
}
