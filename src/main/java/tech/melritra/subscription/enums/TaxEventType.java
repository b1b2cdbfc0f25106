/*
 * Names the three kinds of change event for a tax.
 */
package tech.melritra.subscription.enums;

public enum TaxEventType {
    TAX_CREATED,
    TAX_UPDATED,
    TAX_REMOVED
}
