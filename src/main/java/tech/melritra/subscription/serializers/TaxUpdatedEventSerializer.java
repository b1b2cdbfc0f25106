/*
 * Kafka serializer that writes a TaxUpdatedEvent as JSON bytes; unlike the other event
 * serializers, its mapper gains java.time support in the constructor.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

import tech.melritra.subscription.events.TaxUpdatedEvent;

public class TaxUpdatedEventSerializer implements Serializer<TaxUpdatedEvent> 
{
	
	/**
	 * Configured only in the constructor, before any serialize call, and then shared by all calls.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();

	public TaxUpdatedEventSerializer() {
		// Without this module, the LocalDate fields of a tax event cannot be written.
		objectMapper.registerModule(new JavaTimeModule());
	}
	
	@Override
    public byte[] serialize(String topic, TaxUpdatedEvent event) 
    {
        try 
        {
            return objectMapper.writeValueAsBytes(event);
        } 
        catch (Exception e) 
        {
            throw new SerializationException("Error when serializing TaxUpdatedEvent to byte[]");
        }
    }

}
