/*
 * Event carrying an offer's id, its application id, a label and a description; Lombok supplies the
 * accessors, equals, a builder and both constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The type Offer updated event.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OfferUpdatedEvent implements Serializable {

	private Long id;

	private Long applicationId;

	private String label;

	private String description;

}
