/*
 * The five primitive kinds that ForValueKinds can list.
 */
package qualifiers;

public enum ValueKind {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN
}
