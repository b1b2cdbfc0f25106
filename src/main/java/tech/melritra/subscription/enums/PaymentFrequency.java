/*
 * Maps each billing frequency to the number of months it covers: 1, 3 or 12.
 */
package tech.melritra.subscription.enums;

public enum PaymentFrequency {
    MENSUEL,
    TRIMESTRIEL,
    ANNUEL;

    // Number of months covered by the given frequency
    public int getDuration(PaymentFrequency frequency) {
        // Passing null here throws NullPointerException.
        return switch (frequency) {
            case MENSUEL -> 1;
            case TRIMESTRIEL -> 3;
            case ANNUEL -> 12;
        };
    }

    /**
     * Delegates to the parameterised form with this constant.
     */
    public int getDuration() {
        return getDuration(this);
    }
}
