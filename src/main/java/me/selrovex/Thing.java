/*
 * A type name paired with a numeric id within that type; as a record it is equal to another Thing
 * only when both components match.
 */
package me.selrovex;

public record Thing(String type, long idInType) {
}
