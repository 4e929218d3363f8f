/*
 * One side of a comparison: a value plus an isRef flag; ConditionImpl always puts a Thing in val.
 */
package me.selrovex.condition;

public record ConditionItem(boolean isRef, Object val) {
}
