/*
 * Marks a tax as valid or removed; only these two exist.
 */
package tech.melritra.subscription.enums;

public enum TaxStatus {
    VALID,
    REMOVED
}
