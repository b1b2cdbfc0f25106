/*
 * Kafka serializer that writes an ApplicationUpdatedEvent as JSON bytes with Jackson and turns any
 * failure into Kafka's SerializationException.
 */
package tech.melritra.subscription.serializers;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

import tech.melritra.subscription.events.ApplicationUpdatedEvent;

public class ApplicationUpdatedEventSerializer implements Serializer<ApplicationUpdatedEvent> 
{

    /**
     * Built once per serializer and reused for every record, with no modules registered.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * The topic plays no part, so an event yields the same bytes on any topic.
     */
    @Override
    public byte[] serialize(String topic, ApplicationUpdatedEvent event) 
    {
        try 
        {
            return objectMapper.writeValueAsBytes(event);
        } 
        catch (Exception e) 
        {
            throw new SerializationException("Error when serializing ApplicationUpdatedEvent to byte[]");
        }
    }
}
