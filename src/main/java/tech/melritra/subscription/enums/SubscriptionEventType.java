/*
 * Enumerates nine event kinds for a subscription's lifecycle and its capacity-increase requests.
 */
package tech.melritra.subscription.enums;

public enum SubscriptionEventType {
    ABONNEMENT_CREE,
    ABONNEMENT_ACTIVE,
    ABONNEMENT_UPGRADE,
    ABONNEMENT_SUSPENDU,
    ABONNEMENT_EXPIRE,
    ABONNEMENT_ANNULE,
    AUGMENTATION_APPROUVEE,
    AUGMENTATION_DEMANDEE,
    AUGMENTATION_ANNULEE
}
