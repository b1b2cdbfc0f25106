/*
 * Defines the five states a subscription can be in.
 */
package tech.melritra.subscription.enums;

public enum SubscriptionStatus {
    EN_ATTENTE,
    ACTIVE,
    SUSPENDU,
    EXPIRE,
    ANNULE
}
