package app.core.network.adapter;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import java.math.BigDecimal;

import app.salepage.bff.raw.DecimalValue;

/**
 * GraphQL TimeStamp scalar (epoch seconds as a number) held as DecimalValue.
 */
public class TimestampAdapter implements CustomTypeAdapter<DecimalValue> {
    @Override
    public DecimalValue decode(CustomTypeValue<?> value) {
        return new DecimalValue(new BigDecimal(String.valueOf(value.value)));
    }

    @Override
    public CustomTypeValue<?> encode(DecimalValue value) {
        return new CustomTypeValue.GraphQLNumber(value.getValue());
    }
}
