/*
 * Event carrying an application's id, label and description; Lombok supplies the accessors,
 * equals, a builder and both constructors.
 */
package tech.melritra.subscription.events;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The type Application updated event.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ApplicationUpdatedEvent implements Serializable {

	private Long id;

	private String label;

	private String description;

}
