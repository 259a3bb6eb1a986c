package app.core.network.adapter;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import app.salepage.bff.raw.RawValue;

/**
 * GraphQL JSON scalar held as RawValue (the parsed map, list or value as it came).
 */
public class JsonAdapter implements CustomTypeAdapter<Object> {
    @Override
    public Object decode(CustomTypeValue<?> value) {
        return new RawValue(value.value);
    }

    @Override
    public CustomTypeValue<?> encode(Object value) {
        Object raw = value instanceof RawValue ? ((RawValue) value).getRaw() : value;
        return CustomTypeValue.fromRawValue(raw);
    }
}
