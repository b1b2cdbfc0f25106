package tech.melritra.subscription.events;

import java.io.Serializable;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import tech.melritra.subscription.enums.PaymentFrequency;

/**
 * Event representing a request for advanced security features
 */
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Data
public class AdvancedSecurityRequestedEvent implements Serializable
{
	/** Unique event identifier */
	private Long id;

	/** ID of affected subscription */
	private Long subscriptionId;

	/** Timestamp of event */
	private OffsetDateTime eventDate;

	/** Associated application ID */
	private Long applicationId;

	/** Associated subscriber ID */
	private Long subscriberId;

	/** Associated offer ID */
	private Long offerId;

	/** Associated offer pricing ID */
	private Long offerPricingId;

	/** Selected payment frequency */
	private PaymentFrequency paymentFrequency;

	/** User who requested security */
	private String userId;
}
