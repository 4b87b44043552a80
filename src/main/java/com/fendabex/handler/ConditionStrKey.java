/*
 * Condition symbols paired with SQL keywords, each written as regex-->replacement.
 */
package com.fendabex.handler;

public interface ConditionStrKey {
    String[] KEY_WORDS_ARRAYS = {"&&-->AND", "&-->AND", "\\|\\|-->OR", "\\|-->OR", "≥-->>=", "≤--><=", "！=--><>"};
}
